package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's MaxAd type; the app reads none of its members.
 */
public interface MaxAd {
}
