/*
 * Shows AppLovin MAX ads (a bottom banner, an interstitial and a rewarded video) inside an Android
 * activity. The constructor sets the mediation provider and starts SDK initialization. Once the
 * SDK is ready, its callback creates all three ad objects and loads them. The interstitial and
 * rewarded listeners load the next ad after each ad is hidden or fails to display. They also retry
 * failed loads with a growing delay. The show methods hop to the UI thread and show an ad only
 * when the SDK reports it ready; otherwise they do nothing.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MyAdMobAds {

    /**
     * Owning activity, used to read string resources, find the banner container and post work to
     * the UI thread.
     */
    private Activity activityObj;
    /**
     * Holds the single test device id read from resources; it is handed to the SDK settings at the
     * end of the constructor.
     */
    private ArrayList<String> testDeviceId;
    private RelativeLayout layout;
    /**
     * Set to true when the user earns a rewarded-video reward.
     */
    private boolean isplayedfull;
    /**
     * Counts consecutive interstitial load failures and sets the retry delay; a successful load
     * resets it to 0.
     */
    private int retryAttempt;
    /**
     * Same failure counter as retryAttempt, kept separately for the rewarded ad so the two
     * backoffs do not affect each other.
     */
    private int retryAttemptReward;
    /**
     * True after a rewarded ad finishes loading, set back to false once the user is rewarded;
     * isRewardVideoLoaded reports it.
     */
    private boolean isrewardloaded;
    private MaxInterstitialAd interstitialAd;
    private MaxAdView adViewBanner;
    private MaxRewardedAd rewardedAd;

    public MyAdMobAds(Activity activity, RelativeLayout layout) {

        activityObj = activity;

        this.layout = layout;

        testDeviceId = new ArrayList<String>();

        testDeviceId.add(activity.getString(R.string.mobile_test_device));


        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        // All ad objects are created only inside this callback, so interstitialAd and rewardedAd
        // stay null until the SDK has initialized.
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                showBanner();
                createInterstitialAd();
                // The rewarded ad must be created before showRewardVideo runs, because that method
                // reads rewardedAd.isReady(); if no ad is ready yet, the call shows nothing.
                create_Reward_video_Ads();
                showRewardVideo();
            }
        });

        AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(testDeviceId);

    }

    public void showBanner(){
        adViewBanner = new MaxAdView(activityObj.getString(R.string.applovin_banner_id), activityObj);
        RelativeLayout relativeLayout = activityObj.findViewById(R.id.adView_container);


        // Taller banner container on tablets
        boolean isTablet = AppLovinSdkUtils.isTablet(activityObj);
        // Banner height is 100 dp on tablets and 60 dp otherwise, converted to pixels for the
        // layout params.
        int heightPx = AppLovinSdkUtils.dpToPx(activityObj, isTablet ? 100 : 60);

        // The container spans the full width, sits at the bottom of its parent, is centered
        // horizontally and has a 1 px bottom margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        layoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        layoutParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
        layoutParams.setMargins( 0, 0, 0, 1 );
        relativeLayout.setLayoutParams(layoutParams);

        // Inserting at index 0 places the banner beneath any other children of the container;
        // bringToFront then raises the container within its own parent.
        relativeLayout.addView(adViewBanner,0);
        relativeLayout.bringToFront();

        // Load the first ad
        adViewBanner.loadAd();

        // The listener only logs loads and displays; failures and other events are ignored, so a
        // banner that fails to load is not retried from here.
        adViewBanner.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad)
            {
                System.out.println("banner ad loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad)
            {
                System.out.println("banned displayed");
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) { }

            @Override
            public void onAdHidden(final MaxAd ad) { }

            @Override
            public void onAdClicked(final MaxAd ad) { }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }

            @Override
            public void onAdExpanded(final MaxAd ad) { }

            @Override
            public void onAdCollapsed(final MaxAd ad) { }
        });
    }

    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(activityObj.getString(R.string.applovin_interstitial_id), activityObj);
        interstitialAd.loadAd();

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // Reset retry attempt
                retryAttempt = 0;
                System.out.println("ad loded");
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Retry with exponentially higher delays, up to 64 seconds
                System.out.println("on ad failed to load");
                retryAttempt++;
                // The delay is 2^min(6, attempts) seconds: 1st failure waits 2 s, 2nd 4 s, 3rd 8
                // s, and the 6th and later each wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                // new Handler() binds to the looper of the thread running this callback, so the
                // reload runs on that thread after the delay.
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
                System.out.println("ad displayed");
            }

            @Override
            public void onAdClicked(final MaxAd ad) { }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                // Interstitial ad is hidden. Pre-load the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                // Interstitial ad failed to display. Load the next ad
                interstitialAd.loadAd();
            }
        });
    }

    /**
     * Shows the interstitial only if one is ready at the moment of the call; nothing is queued for
     * later.
     */
    void showInterstitial() {

        activityObj.runOnUiThread(() -> {
            System.out.println("interstitialAd.isReady() "+interstitialAd.isReady());

            if ( interstitialAd.isReady() ) {
                interstitialAd.showAd();
            }
        });
    }

    /**
     * Returns the flag kept by the rewarded listener, not a fresh query to the SDK.
     */
    public boolean isRewardVideoLoaded(){
        System.out.println("isrewardloaded "+isrewardloaded);
        return isrewardloaded;
    }

    public void showRewardVideo() {
        activityObj.runOnUiThread(() -> {
            System.out.println("show reward video called "+rewardedAd.isReady());
            if ( rewardedAd.isReady() ) {
                rewardedAd.showAd();
            }
        });
    }

    public void create_Reward_video_Ads(){
        // MaxRewardedAd.getInstance returns the SDK's instance for this ad unit id, so repeated
        // calls share the same rewarded ad.
        rewardedAd = MaxRewardedAd.getInstance( activityObj.getResources().getString(R.string.applovin_rewardvideo_id), activityObj);
        rewardedAd.loadAd();

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) { }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) { }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward ) {
                // Marks the reward as earned and clears isrewardloaded, because this ad has now
                // been used.
                isplayedfull = true;
                isrewardloaded = false;
            }

            //MAX AD Listener
            @Override
            public void onAdLoaded(final MaxAd maxAd)
            {
                // Reset retry attempt
                retryAttemptReward = 0;
                isrewardloaded = true;
                System.out.println("reward loaded");
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Retry with exponentially higher delays, up to 64 seconds

                retryAttemptReward++;
                // Same backoff as the interstitial, driven by its own counter: 2, 4, 8, 16, 32,
                // then 64 s per failure.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttemptReward ) ) );

                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        rewardedAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) { }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                // rewarded ad is hidden. Pre-load the next ad
                rewardedAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                // Rewarded ad failed to display. Load the next ad
                rewardedAd.loadAd();
            }
        });
    }

}
