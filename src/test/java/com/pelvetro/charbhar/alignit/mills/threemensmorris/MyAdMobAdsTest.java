/*
 * Checks the ads the game asks for through MyAds: where the banner's container sits and how tall
 * it is on each screen size, the interstitial showing once and then again only after a reload, and
 * the rewarded video's load, show and reload. What the ad helper prints is captured with
 * Screens.printed to tell loads and shows apart. Pending ad work runs when the main looper is
 * idled.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import device.Device;

/**
 * The ads as the game asks AndroidLauncher for them through MyAds.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAdMobAdsTest {

    @Test
    public void bannerLoadsInAContainerPinnedToTheBottom() {
        String printed = Screens.printed(() -> Device.launch());
        assertTrue(printed.contains("banner ad loaded"));
        // MyGdxGame.aerservAds holds the MyAds the game was given, here the launched activity.
        RelativeLayout container = ((AndroidLauncher) MyGdxGame.aerservAds).findViewById(R.id.adView_container);
        assertTrue(container.getChildAt(0) instanceof MaxAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        // 60 on a default screen; the sw600dp qualifier below makes it 100.
        assertEquals(60, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // Relaunching under a wider-screen qualifier makes the layout read its sw600dp values.
        RuntimeEnvironment.setQualifiers("+sw600dp");
        Device.launch();
        container = ((AndroidLauncher) MyGdxGame.aerservAds).findViewById(R.id.adView_container);
        assertEquals(100, container.getLayoutParams().height);
    }

    @Test
    public void interstitialShowsWhenReadyAndReloadsAfterItIsHidden() {
        Device.launch();
        assertTrue(Screens.printed(() -> MyGdxGame.aerservAds.showIntersitial()).contains("ad displayed"));
        // Right after a show, a second call displays nothing until the reload has run.
        assertFalse(Screens.printed(() -> MyGdxGame.aerservAds.showIntersitial()).contains("ad displayed"));

        // Idling the looper completes the reload, which prints its load message.
        assertTrue(Screens.printed(() -> ShadowLooper.idleMainLooper()).contains("ad loded"));
        assertTrue(Screens.printed(() -> MyGdxGame.aerservAds.showIntersitial()).contains("ad displayed"));
    }

    @Test
    public void rewardedVideoLoadsRewardsWhenShownAndReloads() {
        // Built directly rather than through Device, so no looper tasks have run and the reward
        // starts unloaded.
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        assertFalse(activity.isRewardloaded());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isRewardloaded());

        activity.showRewardVideo();
        // the user watches it to the end and closes it
        ShadowLooper.shadowMainLooper().runOneTask();
        // Showing uses up the loaded video; idling the looper loads the next one.
        assertFalse(activity.isRewardloaded());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isRewardloaded());
    }
}
