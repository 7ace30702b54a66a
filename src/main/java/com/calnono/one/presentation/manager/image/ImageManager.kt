/*
 * Defines the image-loading contract that concrete managers implement, including bitmap, drawable,
 * GIF and view loading, plus relative-URL handling. Callers tag each image with a ResType, and
 * resolveResImage turns relative URLs into absolute ones through the subclass's toAbsoluteUrl
 * while passing every other kind through unchanged. The two convenience loaders forward to
 * loadImage, whose base body does nothing.
 */
package com.calnono.one.presentation.manager.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

abstract class ImageManager {

    /**
     * How a loaded image is fitted to its view, either through an explicit ImageView.ScaleType or
     * one of three fixed modes.
     */
    sealed interface CropType {
        data class ScaleTypeCrop(val scaleType: ImageView.ScaleType) : CropType

        object FitCrop : CropType

        object FillCrop : CropType

        object NoCrop : CropType
    }

    /**
     * Tells resolveResImage how to treat the untyped resImage value.
     */
    enum class ResType {
        RESOURCE,
        FILE,
        URL_ABSOLUTE,
        URL_RELATIVE,
        BYTES_ARRAY
    }

    /**
     * Starts empty and is not read or written elsewhere in this class.
     */
    protected var baseUrl: String = ""

    abstract suspend fun loadBitmap(url: String, cache: Boolean = true): Bitmap?

    abstract suspend fun loadBitmapAbsolute(url: String): Bitmap?

    abstract suspend fun loadDrawable(url: String, cache: Boolean = true): Drawable?

    abstract suspend fun loadDrawableAbsolute(url: String, cache: Boolean = true): Drawable?

    fun resolveResImage(resImage: Any, resType: ResType): Any =
        when (resType) {
            ResType.RESOURCE, ResType.FILE, ResType.URL_ABSOLUTE, ResType.BYTES_ARRAY ->
                resImage
            // Only this case rewrites the value, and resImage must be a String here or the cast
            // throws.
            ResType.URL_RELATIVE -> toAbsoluteUrl(resImage as String)
        }

    /**
     * Only three arguments are passed, so loadImage's defaults apply: no placeholder, caching on,
     * no rounding, FillCrop and no callbacks.
     */
    fun loadWithDefaults(resImage: Any, resType: ResType, imageView: ImageView) {
        loadImage(resImage, resType, imageView)
    }

    fun loadWithPlaceholder(
        resImage: Any,
        resType: ResType,
        imageView: ImageView,
        placeholder: Int?,
        cache: Boolean
    ) {
        // Adds placeholder and cache; rounding, crop and callbacks keep loadImage's defaults.
        loadImage(resImage, resType, imageView, placeholder, cache)
    }

    abstract fun loadGif(resId: Int, imageView: ImageView, scaleType: ImageView.ScaleType? = null)

    // Does nothing by default; implementations do the actual loading.
    open fun loadImage(
        resImage: Any,
        resType: ResType,
        imageView: ImageView,
        placeholder: Int? = null,
        cache: Boolean = true,
        roundedRadius: Int = 0,
        cropType: CropType = CropType.FillCrop,
        onResourceReady: ((Drawable) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        error: Int? = null
    ) {}

    abstract fun toAbsoluteUrl(relativeUrl: String): String

    abstract fun setPublicBaseUrl(publicFilesEnvironmentBaseUrl: String)
}
