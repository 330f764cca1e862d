package com.mbridge.msdk.reward.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mbridge.msdk.foundation.db.f;

/**
 * Stand-in for the Mintegral SDK's reward adapter. With no ad server it loads in place: a unit id
 * of digits loads, any other fails, the outcome goes into the database f, and the listener hears
 * it on the main thread.
 */
public class d {

    private final Context context;
    private final String placementId;
    private final String unitId;
    private boolean bidding;
    private b listener;

    public d(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void b(boolean bidding) {
        this.bidding = bidding;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /**
     * Loads the unit's ad; with no server, the count, time limit and refresh flag change nothing.
     */
    public void a(int adCount, int timeoutMillis, boolean refresh) {
        Log.i("RewardAdapter", "load " + placementId + "/" + unitId + (bidding ? " bidding" : ""));
        final boolean loaded = unitId.matches("[0-9]+");
        f.a(context).a(unitId, loaded);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.a(unitId);
                } else {
                    listener.b(unitId);
                }
            }
        });
    }
}
