// A stand-in for SafeDK's Logger (which AppLovin's build plugin injects): it records the message in
// the log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
