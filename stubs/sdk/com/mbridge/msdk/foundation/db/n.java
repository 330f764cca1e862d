package com.mbridge.msdk.foundation.db;

import com.mbridge.msdk.foundation.entity.g;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the Mintegral SDK's reward unit table, in the in-memory database f: units by
 * type, one entry per unit id.
 */
public class n {

    private final f db;

    private n(f db) {
        this.db = db;
    }

    public static n a(f db) {
        return new n(db);
    }

    public List<g> a(int type) {
        synchronized (db) {
            LinkedHashMap<String, g> units = db.unitsByType.get(type);
            return units == null ? null : new ArrayList<>(units.values());
        }
    }

    public void a(String placementId, String unitId, int type) {
        synchronized (db) {
            LinkedHashMap<String, g> units = db.unitsByType.get(type);
            if (units == null) {
                units = new LinkedHashMap<>();
                db.unitsByType.put(type, units);
            }
            units.put(unitId, new g(placementId, unitId, type));
        }
    }

    /**
     * Drops the unit, whatever its type.
     */
    public void a(String unitId) {
        synchronized (db) {
            for (LinkedHashMap<String, g> units : db.unitsByType.values()) {
                units.remove(unitId);
            }
        }
    }
}
