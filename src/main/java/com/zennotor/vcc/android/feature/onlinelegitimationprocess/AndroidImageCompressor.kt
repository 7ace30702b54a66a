/*
 * Turns encoded camera image bytes into a JPEG of a requested size. compressAndFixOrientation
 * reads the source dimensions and EXIF orientation, then decodes the full bitmap. It scales the
 * bitmap to the requested box, turned landscape or portrait to match the source, then applies the
 * EXIF rotation or flip and optionally mirrors it horizontally. Finally it compresses the result
 * at the given quality. The orientation and mirror helpers return a new bitmap and recycle their
 * input whenever they make a copy.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

internal class AndroidImageCompressor : ImageCompressor {

    /**
     * Returns ORIENTATION_NORMAL when the image carries no orientation tag.
     */
    private fun readExifOrientation(target: ByteArray): Int {
        val exif = ExifInterface(ByteArrayInputStream(target))
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    }

    /**
     * Maps an EXIF orientation code to a transform matrix, and NORMAL or any unlisted code yields
     * the identity matrix. Flip cases combine a rotation with a horizontal mirror applied after
     * it; for example, TRANSPOSE rotates 90 degrees and then negates x.
     */
    private fun createRotationMatrix(orientation: Int): Matrix {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> {}

            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)

            // Minus 90 degrees is the same turn as 270 degrees clockwise.
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
        }
        return matrix
    }

    /**
     * When mirror is true, flips horizontally into a new bitmap of the same size and recycles the
     * input; otherwise returns the same instance.
     */
    private fun mirrorBitmap(bitmap: Bitmap, mirror: Boolean): Bitmap {
        val fixedBitmap = if (mirror) {
            val mirrorMatrix = Matrix()
            mirrorMatrix.preScale(-1f, 1f)
            val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mirrorMatrix, true)
            bitmap.recycle()
            result
        } else {
            bitmap
        }
        return fixedBitmap
    }

    /**
     * Uses a plain scale only when the two aspect ratios are exactly equal as floats. For example,
     * 4000x3000 to 2000x1500 gives 2.0 on both axes. Any other pair, even one off by rounding,
     * goes through resizeBitmapFitXY.
     */
    private fun resizeBitmap(inWidth: Int, inHeight: Int, outWidth: Int, outHeight: Int, bitmap: Bitmap): Bitmap {
        Timber.d("resizeBitmap, inWidth: $inWidth, inHeight: $inHeight, outWidth: $outWidth, outHeight: $outHeight, bitmap: $bitmap")
        return if (inWidth.toFloat() / outWidth == inHeight.toFloat() / outHeight) {
            Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true)
        } else {
            resizeBitmapFitXY(inWidth, inHeight, outWidth, outHeight, bitmap)
        }
    }

    /**
     * Scales uniformly so the bitmap's shorter side fills the matching target side, and centres
     * the other axis. That axis is cropped if it overflows, and left transparent at the margins if
     * it falls short. Example: 4000x3000 into 1920x1080 gives scale 1080/3000 = 0.36 and a scaled
     * width of 1440, so xTranslation is (1920 - 1440) / 2 = 240 on each side.
     */
    private fun resizeBitmapFitXY(inWidth: Int, inHeight: Int, outWidth: Int, outHeight: Int, bitmap: Bitmap): Bitmap {
        Timber.d("resizeBitmapFitXY, inWidth: $inWidth, inHeight: $inHeight, outWidth: $outWidth, outHeight: $outHeight, bitmap: $bitmap")
        val outputBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()
        val canvas = Canvas(outputBitmap)

        var scale: Float
        var xTranslation = 0.0f
        var yTranslation = 0.0f

        if (bitmapWidth > bitmapHeight) {
            scale = outHeight / bitmapHeight
            xTranslation = (outWidth - bitmapWidth * scale) / 2.0f
        } else {
            scale = outWidth / bitmapWidth
            yTranslation = (outHeight - bitmapHeight * scale) / 2.0f
        }
        val transformation = Matrix()
        // postTranslate followed by preScale yields a matrix that scales first and translates
        // second, so the translation is in output pixels.
        transformation.postTranslate(xTranslation, yTranslation)
        transformation.preScale(scale, scale)
        val paint = Paint()
        // Filtering smooths the scaled pixels instead of sampling nearest neighbours.
        paint.isFilterBitmap = true

        canvas.drawBitmap(bitmap, transformation, paint)

        return outputBitmap
    }

    /**
     * UNDEFINED and NORMAL return the same bitmap untouched. Any other code yields a transformed
     * copy and recycles the input, so the argument must not be used afterwards.
     */
    private fun applyOrientation(bitmap: Bitmap, orientation: Int): Bitmap {
        if (orientation == ExifInterface.ORIENTATION_UNDEFINED || orientation == ExifInterface.ORIENTATION_NORMAL) {
            return bitmap
        }
        val matrix = createRotationMatrix(orientation)
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        bitmap.recycle()
        return result
    }

    /**
     * width and height give the output box in either order, because the larger value is placed
     * along the source's longer side.
     */
    override fun compressAndFixOrientation(target: ByteArray, width: Int, height: Int, quality: Int, mirror: Boolean): ByteArray {
        Timber.d("compressAndFixOrientation, target: $target, width: $width, height: $height, quality: $quality, mirror:$mirror")
        val bos = ByteArrayOutputStream()
        val optionsBeforeDecode = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        optionsBeforeDecode.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(target, 0, target.size, optionsBeforeDecode)
        Timber.d(
            "compressAndFixOrientation, " +
                    "optionsBeforeDecode source: $target, width: ${optionsBeforeDecode.outWidth}, height: ${optionsBeforeDecode.outHeight}, quality: $quality"
        )
        val resizeWidth: Int
        val resizeHeight: Int
        // Example: a requested 1080 by 1920 with a 4000x3000 source gives 1920x1080, and with a
        // 3000x4000 source gives 1080x1920. A square source takes the landscape branch.
        if (optionsBeforeDecode.outWidth < optionsBeforeDecode.outHeight) {
            resizeWidth = Math.min(width, height)
            resizeHeight = Math.max(width, height)
        } else {
            resizeWidth = Math.max(width, height)
            resizeHeight = Math.min(width, height)
        }
        val orientation = readExifOrientation(target)
        val optionsAfterDecode = BitmapFactory.Options()
        // This is a full-resolution decode with no sample size set, so its memory grows with the
        // source dimensions.
        val originalBitmap = BitmapFactory.decodeByteArray(target, 0, target.size, optionsAfterDecode)
        Timber.d(
            "compressAndFixOrientation, " +
                    "optionsAfterDecode source: $target, width: ${optionsAfterDecode.outWidth}, height: ${optionsAfterDecode.outHeight}, quality: $quality"
        )
        // Scaling happens before rotation and uses the stored pixel dimensions, so the box is
        // chosen for the unrotated image. A 90-degree EXIF turn then swaps the output's width and
        // height.
        val rotatedResizedBitmap = resizeBitmap(optionsBeforeDecode.outWidth, optionsBeforeDecode.outHeight, resizeWidth, resizeHeight, originalBitmap)
        val orientationFixedBitmap = applyOrientation(rotatedResizedBitmap, orientation)
        val mirrorBitmap = mirrorBitmap(orientationFixedBitmap, mirror)
        // quality is passed to Bitmap.compress as the JPEG quality, from 0 to 100.
        mirrorBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        originalBitmap.recycle()
        rotatedResizedBitmap.recycle()
        orientationFixedBitmap.recycle()
        mirrorBitmap.recycle()
        return bos.toByteArray()
    }
}
