package www.mg.minigm.tool

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The image engine handed to EasyPhotos: loads the album's photos with Glide. One shared
 * instance.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        // Glide.with(context) ties each load to that context's lifecycle.
        Glide.with(context).load(uri).into(imageView)
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val engine by lazy { GlideEngine() }

        fun getInstance(): GlideEngine = engine
    }
}
