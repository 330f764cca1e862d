package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for the AppLovin MAX SDK's banner view: a plain view whose ad loads as StandInAd's do.
 */
public class MaxAdView extends FrameLayout {

    private final StandInAd ad;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new StandInAd(adUnitId);
    }

    public void loadAd() {
        ad.loadAd();
    }

    public void setListener(MaxAdViewAdListener listener) {
        ad.listener = listener;
    }
}
