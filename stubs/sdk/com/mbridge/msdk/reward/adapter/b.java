package com.mbridge.msdk.reward.adapter;

/**
 * Stand-in for the Mintegral SDK's reward load listener: a(unitId) on a loaded ad, b(unitId) on
 * a failed load.
 */
public interface b {
    void b(String unitId);

    void a(String unitId);

    void a();
}
