/*
 * Decodes SVG data for Coil into a bitmap drawable. The factory accepts a source whose MIME type
 * or content marks it as SVG and wraps it in a decoder. decode parses the document, takes an
 * intrinsic size from the view box or the document dimensions, scales it by display density, and
 * renders the document onto a new bitmap of that size. computeSize gives the fallback size used
 * only when the intrinsic size is missing or non-positive.
 */
package com.calnono.one.presentation.manager.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.decode.isSvg
import coil.fetch.SourceResult
import coil.request.Options
import coil.request.css
import coil.size.Scale
import coil.size.isOriginal
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import kotlin.math.roundToInt
import kotlinx.coroutines.runInterruptible

internal class SvgDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val context: Context,
    private val useViewBoundsAsIntrinsicSize: Boolean
) : Decoder {
    /**
     * The blocking parse and render run so coroutine cancellation can interrupt the thread.
     */
    override suspend fun decode() = runInterruptible {
        // The source is closed once parsing finishes.
        val svg = source.source().use { SVG.getFromInputStream(it.inputStream()) }

        // Captured before any view box is set below, so the later null check sees the document's
        // own value.
        val viewBox = svg.documentViewBox

        // Use the view box bounds as the intrinsic size when requested and available.
        val srcWidth: Float
        val srcHeight: Float
        if (useViewBoundsAsIntrinsicSize && viewBox != null) {
            srcWidth = viewBox.width()
            srcHeight = viewBox.height()
        } else {
            srcWidth = svg.documentWidth
            srcHeight = svg.documentHeight
        }

        // Used only by the else branch below, when the intrinsic size is non-positive.
        val (dstWidth, dstHeight) = computeSize(srcWidth, srcHeight, options.scale)

        // Scale the intrinsic size by the display density.
        val density = context.resources.displayMetrics.density
        val widthPx: Int
        val heightPx: Int
        // Example: a 24-unit-wide SVG at density 2.75 gives a width of 66 px, whatever size was
        // requested.
        if (srcWidth > 0 && srcHeight > 0) {
            widthPx = (srcWidth * density).toInt()
            heightPx = (srcHeight * density).toInt()
        } else {
            // Example: an original-size request for a document with no usable size yields 512 by
            // 512 pixels.
            widthPx = dstWidth.roundToInt()
            heightPx = dstHeight.roundToInt()
        }

        // Ensure the SVG has a viewBox to scale with.
        if (viewBox == null && srcWidth > 0 && srcHeight > 0) {
            svg.setDocumentViewBox(0F, 0F, srcWidth, srcHeight)
        }

        svg.setDocumentWidth("100%")
        svg.setDocumentHeight("100%")

        // Pixel size uses the constructor's context density, while the drawable below uses the
        // request context's resources.
        val bitmap = Bitmap.createBitmap(widthPx, heightPx, options.config.orDefaultConfig())
        // Any CSS passed in the request parameters is applied during rendering; without it,
        // default render options are used.
        val cssOptions = options.parameters.css()?.let { RenderOptions().css(it) }
        svg.renderToCanvas(Canvas(bitmap), cssOptions)

        // The result is marked as sampled.
        DecodeResult(BitmapDrawable(options.context.resources, bitmap), true)
    }

    private fun computeSize(srcWidth: Float, srcHeight: Float, scale: Scale): Pair<Float, Float> {
        // An original-size request keeps each positive source dimension and replaces a missing one
        // with DEFAULT_SIZE.
        if (options.size.isOriginal) {
            val dstWidth = if (srcWidth > 0) srcWidth else DEFAULT_SIZE
            val dstHeight = if (srcHeight > 0) srcHeight else DEFAULT_SIZE
            return dstWidth to dstHeight
        }

        // Otherwise, each requested dimension is resolved separately, with pixel values used as
        // given and undefined ones depending on the scale.
        return options.size.let {
            val dstWidth = it.width.resolveDimension(scale)
            val dstHeight = it.height.resolveDimension(scale)
            dstWidth to dstHeight
        }
    }

    class Factory(
        private val context: Context,
        private val useViewBoundsAsIntrinsicSize: Boolean = true
    ) : Decoder.Factory {

        /**
         * The content is inspected only when the MIME type is not image/svg+xml.
         */
        private fun isSvg(result: SourceResult): Boolean {
            return result.mimeType == "image/svg+xml" ||
                    DecodeUtils.isSvg(
                        result.source.source()
                    )
        }

        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            // Returning null lets Coil try other decoders for non-SVG data.
            if (!isSvg(result)) return null
            return SvgDecoder(
                result.source,
                options,
                context,
                useViewBoundsAsIntrinsicSize,
            )
        }

        /**
         * Equality and the hash depend only on the view-bounds flag, so factories with different
         * contexts count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Factory) return false
            if (useViewBoundsAsIntrinsicSize != other.useViewBoundsAsIntrinsicSize) return false
            return true
        }

        override fun hashCode(): Int {
            return useViewBoundsAsIntrinsicSize.hashCode()
        }
    }

    companion object {
        /**
         * Fallback edge, in pixels, for an original-size request when the SVG reports no positive
         * width or height.
         */
        private const val DEFAULT_SIZE = 512f
    }
}
