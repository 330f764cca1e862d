package com.mbridge.msdk.foundation.db;

import android.content.Context;
import android.os.SystemClock;

import com.mbridge.msdk.foundation.entity.g;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK's database, kept in memory for the process: the reward units by
 * type, and when each unit's ad was last loaded (a failed load is kept as -1).
 */
public class f {

    private static f instance;

    final Map<Integer, LinkedHashMap<String, g>> unitsByType = new HashMap<>();
    final Map<String, Long> loadedAt = new HashMap<>();

    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /**
     * Notes a load of the unit's ad made now, or a failed one.
     */
    public synchronized void a(String unitId, boolean loaded) {
        loadedAt.put(unitId, loaded ? SystemClock.elapsedRealtime() : -1L);
    }
}
