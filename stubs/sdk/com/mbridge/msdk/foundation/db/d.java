package com.mbridge.msdk.foundation.db;

import android.os.SystemClock;

/**
 * Stand-in for the Mintegral SDK's reward campaign table, in the in-memory database f: it tells
 * whether a unit's ad is due for loading.
 */
public class d {

    private final f db;

    private d(f db) {
        this.db = db;
    }

    public static d a(f db) {
        return new d(db);
    }

    /**
     * 1 when the unit has no ad yet or its ad is older than timeout ms, -1 when its last load
     * failed, and 0 while its ad is fresh.
     */
    public int a(String unitId, long timeout) {
        Long loadedAt;
        synchronized (db) {
            loadedAt = db.loadedAt.get(unitId);
        }
        if (loadedAt == null) {
            return 1;
        }
        if (loadedAt < 0) {
            return -1;
        }
        return SystemClock.elapsedRealtime() - loadedAt >= timeout ? 1 : 0;
    }
}
