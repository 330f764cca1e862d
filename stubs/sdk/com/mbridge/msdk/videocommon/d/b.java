package com.mbridge.msdk.videocommon.d;

/**
 * Stand-in for the Mintegral SDK's reward settings manager. With no server to send settings, it
 * gives the default: a loaded reward ad stays fresh for 30 minutes.
 */
public class b {

    private static final b instance = new b();
    private final a_2 settings = new a_2(30 * 60 * 1000L);

    public static b a() {
        return instance;
    }

    public a_2 b() {
        return settings;
    }
}
