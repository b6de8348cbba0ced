// A stand-in for the Tenjin attribution SDK's TenjinSDK: no network; it records what it is given in
// the log.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    private static final String TAG = "TenjinSDK";

    private TenjinSDK() {
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        // A new object on each call; Tenjin's returns one shared instance.
        return new TenjinSDK();
    }

    public void setAppStore(AppStoreType appStore) {
        Log.i(TAG, "app store " + appStore);
    }

    public void connect() {
        Log.i(TAG, "connect");
    }

    public void eventWithName(String name) {
        Log.i(TAG, "event " + name);
    }

    public enum AppStoreType {
        googleplay
    }
}
