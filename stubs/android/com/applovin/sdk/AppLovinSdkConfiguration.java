// A stand-in for AppLovin's AppLovinSdkConfiguration: what initializeSdk hands back; the app reads
// nothing from it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
