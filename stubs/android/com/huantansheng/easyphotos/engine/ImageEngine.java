// A small replacement for EasyPhotos' ImageEngine: how the album loads a photo into a view (the
// app's tool.GlideEngine does it with Glide). The replacement album uses the system picker, which
// draws its own thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
