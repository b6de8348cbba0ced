// A stand-in for AppLovin MAX's MaxAdViewAdListener (no nullness annotations, as MaxAdListener).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
