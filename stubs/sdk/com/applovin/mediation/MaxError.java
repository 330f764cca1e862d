package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's MaxError type; the app reads none of its members.
 */
public interface MaxError {
}
