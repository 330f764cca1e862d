package com.mbridge.msdk.foundation.controller;

import android.content.Context;

/**
 * Stand-in for the Mintegral SDK's controller: it holds the application context that the SDK's
 * initialization gives it.
 */
public class a_2 {

    private static final a_2 instance = new a_2();
    private Context context;

    public static a_2 b() {
        return instance;
    }

    /**
     * Set by the SDK's initialization.
     */
    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context d() {
        return context;
    }
}
