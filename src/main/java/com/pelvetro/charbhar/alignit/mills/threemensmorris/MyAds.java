/*
 * Defines what the shared game code asks of the platform layer: showing ads, rate and privacy
 * strings, sharing, and checking whether a rewarded ad is ready.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

public interface MyAds{

    public void showRewardVideo();
    public void showIntersitial();
    public String getPrivacyURL();
    public String getRateIt();
    public void shareIt();
    public boolean isRewardloaded();

}
