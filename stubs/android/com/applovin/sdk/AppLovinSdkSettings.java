// A stand-in for AppLovin's AppLovinSdkSettings: it takes the settings the app gives and needs
// none of them, since the stand-in ads neither preload by unit nor play sound.
package com.applovin.sdk;

import android.content.Context;
import java.util.List;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }

    public void setInitializationAdUnitIds(List<String> adUnitIds) {
    }

    public void setMuted(boolean muted) {
    }
}
