// A stand-in for AppLovin MAX's banner view MaxAdView: an empty view; the app sets no listener on
// it, so loading it has nothing to report.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /**
     * Does nothing here; MAX fetches and shows a banner.
     */
    public void loadAd() {
    }
}
