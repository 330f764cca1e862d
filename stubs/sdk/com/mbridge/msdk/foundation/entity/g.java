package com.mbridge.msdk.foundation.entity;

/**
 * Stand-in for the Mintegral SDK's reward unit entry: a placement id, a unit id and the unit's
 * type (94 or 287).
 */
public class g {

    private final String placementId;
    private final String unitId;
    private final int type;

    public g(String placementId, String unitId, int type) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.type = type;
    }

    /**
     * The unit id.
     */
    public String a() {
        return unitId;
    }

    /**
     * The placement id.
     */
    public String b() {
        return placementId;
    }
}
