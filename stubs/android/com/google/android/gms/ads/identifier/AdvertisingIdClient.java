// A stand-in for Play services' AdvertisingIdClient. It answers as a device without Play services
// does: getAdvertisingIdInfo always throws GooglePlayServicesNotAvailableException, so the app takes
// its no-id paths (an empty gaid, or a random id where the code makes one).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class AdvertisingIdClient {
    /** 1: Play services are missing on this device. */
    private static final int SERVICE_MISSING = 1;

    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
