// A small replacement for EasyPhotos: createAlbum(...)...start(requestCode) lets the user pick
// images with the system picker (through EasyPhotosActivity) and returns them to the caller's
// onActivityResult under RESULT_PHOTOS, as a list of Photo.
package com.huantansheng.easyphotos;

import android.app.Activity;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /** The replacement has no camera button, and the system picker draws its own thumbnails. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
