/*
 * Converts, encodes, transforms and saves Android bitmaps through top-level extension functions,
 * plus an interface that takes its resources from the context for circular drawables. Transforming
 * functions build their result with Bitmap.createBitmap or createScaledBitmap; correctOrientation
 * and scaleDownToFit may instead return the receiver itself. The encoding helpers chain compress
 * into base64, and scaleDownToFit builds on scaleDown. doOnImage depends on toImage, which pushes
 * JPEG bytes through an ImageWriter into an ImageReader and returns that reader as the object to
 * close.
 */
package com.dorrebex.android.toolkit.graphics

import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.media.Image
import android.media.ImageReader
import android.media.ImageWriter
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Size
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.dorrebex.android.toolkit.base64
import com.dorrebex.android.toolkit.decodeFromBase64
import androidx.exifinterface.media.ExifInterface as AndroidExifInterface
import text2.toLowerCaseRoot
import java.io.ByteArrayOutputStream
import kotlin.math.max

/**
 * Contains helper methods for [Bitmap] class.
 *
 */
interface BitmapExtensions : ContextProvider {

    /**
     * Creates a circular drawable from [Bitmap].
     */
    fun Bitmap.toCircularDrawable(): RoundedBitmapDrawable =
        toCircularDrawable(resources)
}

/**
 * 100 is the top of the 0..100 quality range that Bitmap.compress accepts.
 */
private const val HIGHEST_QUALITY = 100

/**
 * The Boolean result of Bitmap.compress is dropped, so a failed compression shows up only as
 * missing bytes in the returned array.
 */
fun Bitmap.compress(format: Bitmap.CompressFormat, quality: Int = HIGHEST_QUALITY): ByteArray =
    ByteArrayOutputStream().also {
        compress(format, quality, it)
    }.toByteArray()

/**
 * Only the exact string "image/png" selects PNG; any other value, for example "image/webp" or
 * "IMAGE/PNG", is encoded as JPEG.
 */
fun Bitmap.compress(mimeType: String, quality: Int = HIGHEST_QUALITY): ByteArray {
    val format =
        if (mimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    return compress(format, quality)
}

/**
 * rect must lie inside the bitmap, or createBitmap throws IllegalArgumentException.
 */
fun Bitmap.crop(rect: Rect): Bitmap = Bitmap.createBitmap(
    this,
    rect.left, rect.top,
    rect.width(), rect.height()
)

/**
 * roundOut rounds outward, so RectF(0.4, 0.4, 9.6, 9.6) becomes Rect(0, 0, 10, 10) before
 * cropping.
 */
fun Bitmap.crop(rectF: RectF) = crop(Rect().apply { rectF.roundOut(this) })

/**
 * ColorMatrix offsets are in the 0..255 channel scale, so contrast 1.5 with brightness -20 maps a
 * channel value of 100 to 130; results are clamped to 0..255 and alpha is kept.
 */
fun Bitmap.contrast(contrast: Float, brightness: Float): Bitmap {
/*
    Each color channel is transformed as:
    newR = contrast * r + brightness
    newG = contrast * g + brightness
    newB = contrast * b + brightness
    newA = a
*/
    val array = floatArrayOf(
        /* R */
        contrast,
        0f,
        0f,
        0f,
        brightness,

        /* G */
        0f,
        contrast,
        0f,
        0f,
        brightness,

        /* B */
        0f,
        0f,
        contrast,
        0f,
        brightness,

        /* A */
        0f,
        0f,
        0f,
        1f,
        0f
    )

    val colorTransform = ColorMatrix(array)

    // The result has the receiver's size and config, and drawing through the color filter copies
    // every pixel with the transform applied.
    val bmResult = Bitmap.createBitmap(width, height, config)
    val canvasResult = Canvas(bmResult)
    val paint = Paint()
    paint.colorFilter = ColorMatrixColorFilter(colorTransform)
    canvasResult.drawBitmap(this, 0.0f, 0.0f, paint)
    return bmResult
}

/**
 * Orientation is read from the file at path rather than from the bitmap, so path must point to the
 * image this bitmap was decoded from; a missing tag reads as 0 and returns the receiver unchanged.
 */
fun Bitmap.correctOrientation(path: String): Bitmap = AndroidExifInterface(path).run {
    // EXIF orientation tag values: 6 = rotate 90, 3 = rotate 180, 8 = rotate 270
    when (getAttributeInt("Orientation", 0)) {
        6 -> rotate(90f)
        3 -> rotate(180f)
        8 -> rotate(270f)
        else -> this@correctOrientation
    }
}

/**
 * decodeByteArray yields null for undecodable data, and the non-null return type then makes Kotlin
 * throw NullPointerException.
 */
fun ByteArray.decodeBitmap(): Bitmap = BitmapFactory.decodeByteArray(this, 0, size)

fun ByteArray.decodeBitmapFromBase64(): Bitmap = decodeFromBase64().decodeBitmap()

/**
 * The closeable is closed after action returns or throws, so the Image must not be used outside
 * action.
 */
fun <T> Bitmap.doOnImage(action: (Image) -> T): T = toImage().let { (image, closeable) ->
    closeable.use { action(image) }
}

/**
 * Pixels are packed ARGB ints in row-major order, at index y * width + x.
 */
fun Bitmap.getPixels(): IntArray {
    val intArray = IntArray(width * height)
    getPixels(intArray, 0, width, 0, 0, width, height)
    return intArray
}

val Bitmap.size: Size
    get() = Size(width, height)

/**
 * Goes through a JPEG round trip, so a quality below 100 loses detail; the input must hold at
 * least width * height * 3 / 2 bytes.
 */
fun ByteArray.nv21ToBitmap(width: Int, height: Int, quality: Int = HIGHEST_QUALITY): Bitmap {
    val yuvImage = YuvImage(this, ImageFormat.NV21, width, height, null)
    return ByteArrayOutputStream().apply {
        yuvImage.compressToJpeg(Rect(0, 0, width, height), quality, this)
    }.toByteArray().decodeBitmap()
}

fun Bitmap.rgbToNV21(): ByteArray {
    val width = this.width
    val height = this.height
    val argb = IntArray(width * height)

    getPixels(argb, 0, width, 0, 0, width, height)

    val frameSize = width * height
    // Y bytes fill 0 until frameSize, U starts at frameSize and V at frameSize + frameSize / 4;
    // for a 4x2 bitmap Y uses 0..7, U uses 8..9 and V uses 10..11, out of 12 bytes.
    val vIndexOffset = frameSize + frameSize / 4
    var yIndex = 0
    var uIndex = frameSize
    var vIndex = vIndexOffset

    val nv21 = ByteArray(width * height * 3 / 2)

    for (j in 0 until height) {
        for (i in 0 until width) {
            // and and shr share one precedence and bind left to right, so this is (pixel and
            // 0xff0000) shr 16; alpha is ignored.
            val r = argb[j * width + i] and 0xff0000 shr 16
            val g = argb[j * width + i] and 0xff00 shr 8
            val b = argb[j * width + i] and 0xff shr 0

            // RGB to YUV conversion
            var y = (66 * r + 129 * g + 25 * b + 128 shr 8) + 16
            // Adding 128 before shr 8 rounds the division by 256; a black pixel gives y = 16 and u
            // = v = 128.
            var u = (-38 * r - 74 * g + 112 * b + 128 shr 8) + 128
            var v = (112 * r - 94 * g - 18 * b + 128 shr 8) + 128

            // Y is written for every pixel, U and V for every other pixel of every other line
            y = if (y < 0) 0 else if (y > 255) 255 else y
            u = if (u < 0) 0 else if (u > 255) 255 else u
            v = if (v < 0) 0 else if (v > 255) 255 else v

            nv21[yIndex++] = y.toByte()
            if (j % 2 == 0 && i % 2 == 0) {
                nv21[uIndex++] = u.toByte()
                nv21[vIndex++] = v.toByte()
            }
        }
    }

    return nv21
}

/**
 * Rotation is about the origin, and createBitmap shifts the result into view, so 90 or 270 degrees
 * swap width and height.
 */
fun Bitmap.rotate(degrees: Float): Bitmap = Bitmap.createBitmap(this, 0, 0, width, height,
    Matrix().apply { postRotate(degrees) }, true)

fun Bitmap.saveToGallery(
    context: Context,
    imageType: Bitmap.CompressFormat,
    fileName: String = System.currentTimeMillis().toString()
): Uri? {

    try {
        val values = ContentValues().apply {
            // The enum name in lower case gives the subtype, for example JPEG becomes
            // "image/jpeg".
            put(MediaStore.Images.Media.MIME_TYPE, "image/${imageType.name.toLowerCaseRoot()}")
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        }

        val contentResolver = context.contentResolver
        // A failed insert returns null right away; if no output stream opens, control falls
        // through to the final null.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null

        // Saving the bitmap
        contentResolver.openOutputStream(uri)?.use {
            compress(imageType, HIGHEST_QUALITY, it)
            // The URI is returned only when update reports at least one changed row.
            return contentResolver.update(uri, values, null, null).takeIf { it > 0 }?.let { uri
            }
        }
    } catch (e: Exception) {
        // any failure while saving results in null
    }
    return null
}

/**
 * Sizes are truncated toward zero, so 101x51 at 0.5 becomes 50x25.
 */
fun Bitmap.scale(scaleFactor: Float): Bitmap =
    Bitmap.createScaledBitmap(this, (width * scaleFactor).toInt(), (height * scaleFactor).toInt(), true)

fun Bitmap.scaleDown(scaleFactor: Float): Bitmap =
    Bitmap.createScaledBitmap(this, (width / scaleFactor).toInt(), (height / scaleFactor).toInt(), true)

fun Bitmap.scaleDownToFit(maxWidth: Int, maxHeight: Int): Bitmap {
    // The larger ratio makes both sides fit while keeping the aspect ratio; 4000x3000 into
    // 1000x1000 gives a factor of 4 and a size of 1000x750.
    val scaleFactor =
        max(width.toFloat() / maxWidth.toFloat(),
            height.toFloat() / maxHeight.toFloat())
    // Bitmaps that already fit are returned unchanged and never enlarged.
    if (scaleFactor > 1) {
        return scaleDown(scaleFactor)
    }
    return this
}

/**
 * Non-square sources are stretched, because both sides are set to size.
 */
fun Bitmap.scaleToSquare(size: Int): Bitmap = Bitmap.createScaledBitmap(this, size, size, true)

fun Bitmap.toBase64(format: Bitmap.CompressFormat, quality: Int = HIGHEST_QUALITY,
                    flags: Int = Base64.DEFAULT): ByteArray =
    compress(format, quality).base64(flags)

fun Bitmap.toBase64WithJpegFormatHighQuality(flags: Int = Base64.DEFAULT): ByteArray =
    toBase64(Bitmap.CompressFormat.JPEG, HIGHEST_QUALITY, flags)

fun Bitmap.toBase64WithPngFormatHighQuality(flags: Int = Base64.DEFAULT): ByteArray =
    toBase64(Bitmap.CompressFormat.PNG, HIGHEST_QUALITY, flags)

fun Bitmap.toCircularDrawable(resources: Resources): RoundedBitmapDrawable =
    RoundedBitmapDrawableFactory.create(resources, this).apply { isCircular = true }

fun Bitmap.toImage(): Pair<Image, AutoCloseable> {
    val outputStream = compress(Bitmap.CompressFormat.JPEG)
    // The reader holds one image sized width * height by 1.
    val reader = ImageReader.newInstance(width * height, 1, ImageFormat.JPEG, 1)
    return ImageWriter.newInstance(reader.surface, 1, ImageFormat.JPEG).use { writer ->
        writer.dequeueInputImage().use {
            // The JPEG bytes are written into the first plane, the limit is set at their end and
            // the start position is restored, so the buffer exposes exactly those bytes.
            it.planes[0].buffer.apply {
                val p = position()
                put(outputStream)
                limit(position())
                position(p)
            }
            writer.queueInputImage(it)
            it.close()
            writer.close()

            // The reader is returned as the closeable, and the caller must close it to release the
            // acquired image.
            reader.acquireLatestImage()
        }
    } to reader
}
