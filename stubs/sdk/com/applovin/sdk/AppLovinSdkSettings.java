package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AppLovin MAX SDK's settings: it keeps the test device ids it is given.
 */
public class AppLovinSdkSettings {

    private final List<String> testDeviceAdvertisingIds = new ArrayList<>();

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds.clear();
        testDeviceAdvertisingIds.addAll(ids);
    }
}
