// A stand-in for AppLovin MAX's MaxAd (an ad passed to the listeners); the app reads none of its members.
package com.applovin.mediation;

public interface MaxAd {
}
