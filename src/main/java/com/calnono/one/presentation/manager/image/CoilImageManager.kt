/*
 * Loads images into views, and as bitmaps or drawables, through Coil. Construction installs a
 * process-wide loader factory, so every later context.imageLoader lookup uses the given
 * OkHttpClient and the decoders chosen here. A view load builds a request, picks a transformation
 * from the crop type, attaches a listener that forwards the result to the caller's callbacks, and
 * enqueues it. The suspend loaders execute a request and unwrap a success result, returning null
 * otherwise. Relative paths become absolute by prefixing baseUrl, which setPublicBaseUrl sets.
 */
package com.calnono.one.presentation.manager.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import injection.config.AppScope
import app.logging4.Logger2
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.squareup.anvil.annotations.ContributesBinding
import okhttp3.OkHttpClient
import util.extensions.logTag

@AppScope
@ContributesBinding(AppScope::class)
class CoilImageManager(
    private val context: Context,
    okHttpClient: OkHttpClient
) : ImageManager() {

    /**
     * Coil.setImageLoader takes a factory, so the loader is built on first use and not here.
     */
    init {
        Coil.setImageLoader { createImageLoader(context, okHttpClient) }
    }

    companion object {
        /**
         * Hardware bitmaps are disabled, so decoded results are software bitmaps.
         */
        private fun createImageLoader(
            context: Context,
            okHttpClient: OkHttpClient
        ) =
            ImageLoader.Builder(context)
                .allowHardware(false)
                .okHttpClient(okHttpClient)
                .components(
                    ComponentRegistry.Builder()
                        .apply {
                            // ImageDecoder exists only from API 28, so older devices use Coil's
                            // GIF decoder instead. The SVG decoder is added on every version.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                add(ImageDecoderDecoder.Factory())
                            } else {
                                add(GifDecoder.Factory())
                            }
                            add(SvgDecoder.Factory(context))
                        }
                        .build()
                )
                .build()
    }

    /**
     * This is plain concatenation with no separator handling. A baseUrl of "files/" with "a.png"
     * gives "files/a.png", but "files" with "a.png" gives "filesa.png".
     */
    override fun toAbsoluteUrl(relativeUrl: String) = "$baseUrl$relativeUrl"

    override fun loadImage(
        resImage: Any,
        resType: ResType,
        imageView: ImageView,
        placeholder: Int?,
        cache: Boolean,
        roundedRadius: Int,
        cropType: CropType,
        onResourceReady: ((Drawable) -> Unit)?,
        onError: (() -> Unit)?,
        error: Int?
    ) {
        val resImageData = resolveResImage(resImage, resType)
        val imageLoader = imageView.context.imageLoader
        val requestForError = ImageRequest.Builder(imageView.context).apply {
            data(resImageData)
            target(imageView)
            memoryCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            diskCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            // A placeholder id also serves as the error and fallback drawable. The next line runs
            // after this one, so an explicit error id replaces it for failures only.
            placeholder?.let { placeholder(it); error(it); fallback(it) }
            error?.let { error(it) }
        }
        // FillCrop and ScaleTypeCrop round the corners by roundedRadius in pixels, so 8 becomes
        // 8f. ScaleTypeCrop also changes the view's scale type first. FitCrop crops to a circle,
        // and NoCrop adds no transformation.
        val transformation = when (cropType) {
            CropType.NoCrop -> null
            CropType.FillCrop -> RoundedCornersTransformation(roundedRadius.toFloat())
            is CropType.ScaleTypeCrop -> {
                imageView.scaleType = cropType.scaleType
                RoundedCornersTransformation(roundedRadius.toFloat())
            }
            CropType.FitCrop -> CircleCropTransformation()
        }
        transformation?.let { requestForError.transformations(it) }
        // The same builder fills both listener roles, and the listener uses it only to make a log
        // tag.
        requestForError.listener(
            ResultListener(
                requestForError = requestForError,
                onError = onError,
                requestForSuccess = requestForError,
                onResourceReady = onResourceReady
            )
        )
        imageLoader.enqueue(requestForError.build())
    }

    override suspend fun loadBitmap(url: String, cache: Boolean): Bitmap? {
        val request = ImageRequest.Builder(context).apply {
            memoryCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            diskCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            data(url)
        }.build()
        val result = context.imageLoader.execute(request)

        // Returns null on an error result, or when the drawable is not a BitmapDrawable, such as
        // an animated image.
        return (result as? SuccessResult)?.drawable?.run { (this as? BitmapDrawable)?.bitmap }
    }

    override suspend fun loadBitmapAbsolute(url: String): Bitmap? {
        // Uses loadBitmap's default for cache.
        return loadBitmap(toAbsoluteUrl(url))
    }

    override suspend fun loadDrawable(url: String, cache: Boolean): Drawable? {
        val request = ImageRequest.Builder(context).apply {
            memoryCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            diskCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            data(url)
        }.build()
        val result = context.imageLoader.execute(request)
        return (result as? SuccessResult)?.drawable
    }

    override suspend fun loadDrawableAbsolute(url: String, cache: Boolean): Drawable? {
        return loadDrawable(toAbsoluteUrl(url))
    }

    override fun loadGif(resId: Int, imageView: ImageView, scaleType: ImageView.ScaleType?) {
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context).apply {
            data(resId)
            target(imageView)
        }
        // The scale type is set before enqueueing, so it is already in place when the result is
        // drawn. This request has no cache policy or listener.
        scaleType?.let { imageView.scaleType = it }
        imageLoader.enqueue(request.build())
    }

    override fun setPublicBaseUrl(publicFilesEnvironmentBaseUrl: String) {
        baseUrl = publicFilesEnvironmentBaseUrl
    }

    /**
     * Logs each outcome and forwards it to the optional callbacks. Start and cancel events are
     * ignored.
     */
    private class ResultListener(
        private val requestForError: ImageRequest.Builder,
        private val onError: (() -> Unit)?,
        private val requestForSuccess: ImageRequest.Builder,
        private val onResourceReady: ((Drawable) -> Unit)?
    ) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {}

        override fun onCancel(request: ImageRequest) {}

        override fun onError(request: ImageRequest, result: ErrorResult) {
            Logger2.log(requestForError.logTag(), "onError")
            onError?.invoke()
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            Logger2.log(requestForSuccess.logTag(), "onResourceReady")
            onResourceReady?.invoke(result.drawable)
        }
    }
}
