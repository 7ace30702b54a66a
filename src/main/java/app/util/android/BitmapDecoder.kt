package app.util.android

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapDecoder {
    private const val QUALITY = 70
    private const val MAX_WIDTH = 1280.0
    private const val MAX_HEIGHT = 720.0

    /**
     * Calculates an appropriate inSampleSize value for BitmapFactory.Options.
     *
     * Example:
     *  If the image is 3000×2000 and target is 1280×720:
     *   - halfHeight = 1000, halfWidth = 1500
     *   - inSampleSize = 2 → decoded image becomes 1500×1000
     *
     * @param options BitmapFactory.Options configured with inJustDecodeBounds = true.
     * @param reqWidth The target width for sampling.
     * @param reqHeight The target height for sampling.
     * @return A power-of-two inSampleSize value reduce the size a power of 2.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Get image height and width
        val (height, width) = options.outHeight to options.outWidth
        // 1 means no subsampling, which is returned when the image already fits within reqWidth ×
        // reqHeight.
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            // Calculate half of the height and width
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            // Find the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    /**
     * Resources plus resId take precedence over path. With neither source, nothing is decoded and
     * null is returned.
     */
    private fun decodeBitmap(options: BitmapFactory.Options, res: Resources?, resId: Int?, path: String?): Bitmap? {
        return when {
            res != null && resId != null -> BitmapFactory.decodeResource(res, resId, options)
            path != null -> BitmapFactory.decodeFile(path, options)
            else -> null
        }
    }

    /**
     * Decodes a Bitmap from a local resource or path with the specified sampling maxWidth and maxHeight.
     *
     * @param res Resources object
     * @param resId image resource id
     * @param path image path
     * @param maxWidth requested maxWidth
     * @param maxHeight requested maxHeight
     * @return A Bitmap sampled down + resized from the raw resource.
     */
    fun decodeSampledBitmap(
        res: Resources? = null,
        resId: Int? = null,
        path: String? = null,
        maxWidth: Int,
        maxHeight: Int
    ): Bitmap? {
        return BitmapFactory.Options().apply {
            // The first pass only fills outWidth/outHeight. Its returned bitmap is null and is
            // discarded.
            inJustDecodeBounds = true
            decodeBitmap(this, res, resId, path)
            // Sampling only divides by powers of two, so each dimension stays at or above the
            // requested maximum whenever the source was larger.
            inSampleSize = calculateInSampleSize(this, maxWidth, maxHeight)
            // Must be reset before the second pass, or that pass would again return no pixels.
            inJustDecodeBounds = false
        }.let { options ->
            try {
                decodeBitmap(options, res, resId, path)
            } catch (_: OutOfMemoryError) {
                null
            }
        }
    }
}
