package com.mbridge.msdk.videocommon.d;

/**
 * Stand-in for the Mintegral SDK's reward settings: how long a loaded reward ad stays fresh.
 */
public class a_2 {

    private final long adTimeoutMillis;

    a_2(long adTimeoutMillis) {
        this.adTimeoutMillis = adTimeoutMillis;
    }

    public long d() {
        return adTimeoutMillis;
    }
}
