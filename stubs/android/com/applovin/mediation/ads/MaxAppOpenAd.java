// A stand-in for AppLovin MAX's MaxAppOpenAd: no network. loadAd makes the ad ready at once and
// reports onAdLoaded; showAd logs the placement shown (tag MaxAppOpenAd), then reports displayed,
// then hidden. Every callback runs on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd() {};
    private MaxAdListener listener;
    private volatile boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Ready at once, without loading anything, unlike MAX.
        ready = true;
        main.post(() -> listener.onAdLoaded(ad));
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        Log.i("MaxAppOpenAd", "showAd " + placement);
        ready = false;
        main.post(() -> {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
