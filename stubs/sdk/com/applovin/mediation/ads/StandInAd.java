package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for the AppLovin MAX SDK's ad loading and showing, which no registry here serves: one
 * ad of a unit at a time, loaded and shown on the main thread with no network.
 */
class StandInAd implements MaxAd {

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    final String adUnitId;
    MaxAdListener listener;
    private boolean loaded;

    StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers later on the main thread, so a listener set right after this call hears it.
     */
    public void loadAd() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(StandInAd.this);
                }
            }
        });
    }

    /**
     * True for a loaded ad that has not been shown yet.
     */
    public boolean isReady() {
        return loaded;
    }

    /**
     * Displays the loaded ad at once; the user closes it on the main thread's next turn.
     */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdDisplayed(this);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                onWatched();
                listener.onAdHidden(StandInAd.this);
            }
        });
    }

    void onWatched() {
    }
}
