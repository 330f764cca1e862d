package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/**
 * Stand-in for the Mintegral SDK's logger: errors go to Android's log.
 */
public class q {

    public static void a(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
