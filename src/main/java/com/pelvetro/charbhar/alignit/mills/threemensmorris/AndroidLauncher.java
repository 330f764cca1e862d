/*
 * Hosts the libGDX game in an Android activity and answers the MyAds calls the shared game code
 * makes. onCreate sets the layout, adds the game's view to it with this activity passed in as its
 * MyAds, and then creates the MyAdMobAds helper that the ad methods forward to. getRateIt builds
 * the store link that shareIt appends to its share text.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The Android entry point: puts the game's view under the banner container and serves MyAds to
 * the shared code through MyAdMobAds.
 */
public class AndroidLauncher extends AndroidApplication implements MyAds {

	/**
	 * Set only in onCreate, so the ad methods here rely on onCreate having run first.
	 */
	private MyAdMobAds myAdMobAds;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, which looks the container up in it.
		setContentView(R.layout.activity_main);
		RelativeLayout layout = findViewById(R.id.layout);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Index 0 keeps the game's view beneath the banner container.
		layout.addView(initializeForView(new MyGdxGame(this), config), 0);

		// Gets the same layout the game's view was just added to.
		myAdMobAds = new MyAdMobAds(this, layout);
	}

	@Override
	public void showRewardVideo () {
		myAdMobAds.showRewardVideo();
	}

	@Override
	public void showIntersitial () {
		myAdMobAds.showInterstitial();
	}

	@Override
	public String getPrivacyURL () {
		return getString(R.string.privacy_url);
	}

	@Override
	public String getRateIt () {
		// Built from the build's application id, so it points at this app's own store page;
		// shareIt reuses it.
		return "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
	}

	@Override
	public void shareIt () {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The link is appended directly after the share text, with no separator added here.
		share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + getRateIt());
		// Wrapping in a chooser makes the user pick the receiving app.
		startActivity(Intent.createChooser(share, getString(R.string.share_title)));
	}

	@Override
	public boolean isRewardloaded () {
		return myAdMobAds.isRewardVideoLoaded();
	}
}
