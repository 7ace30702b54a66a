/*
 * Turns raw image bytes or content URIs into bitmaps that are resized and re-compressed per
 * ImageParams, then returns them as Base64 JPEG text, a file, or both. saveImage decodes bytes and
 * writes the result under the app's external Pictures directory. getImagePath and getImageFile go
 * through loadBitmap, which first copies the URI content into filesDir so EXIF orientation can be
 * read from a path, then decodes, rotates and applies the params. File write errors are caught and
 * ignored, so a returned File or path does not prove anything was written.
 */
package app.jallarel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import params.ImageParams
import bridge.ImageFileStore

@AppScope
@ContributesBinding(scope = AppScope::class)
class ImageProcessorImpl internal constructor(
    private val context: Context
) : ImageFileStore {

    override fun saveImage(
        imageBytes: ByteArray,
        imageFileName: String,
        imageParams: ImageParams?,
    ): Pair<String, File> {
        // This is app-specific external storage, not shared media.
        val mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Only the last path segment is used so the given name cannot point outside mediaStorageDir
        val attachmentPath = "$mediaStorageDir${File.separator}${File(imageFileName).name}"
        val attachmentFile = File(attachmentPath)
        val bitmap = applyImageParams(
            BitmapFactory.decodeByteArray(
                imageBytes,
                0,
                imageBytes.size
            ),
            imageParams
        )
        bitmap.saveToFile(attachmentFile)
        // The Base64 is encoded from the processed bitmap, not from imageBytes, so it matches what
        // was written to the file.
        return bitmap.toBase64() to attachmentFile
    }

    /**
     * Returns Base64 JPEG text, not a filesystem path.
     */
    override fun getImagePath(
        uri: String,
        imageParams: ImageParams?,
    ): String = loadBitmap(uri, imageParams).toBase64()

    override fun getImageFile(
        uri: String,
        imageParams: ImageParams?
    ): File = loadBitmap(uri, imageParams).saveToCacheFile()

    companion object {

        // Upper bound for the copy buffer in copyUriToFilePath: 1 MiB.
        private const val DEFAULT_FILE_BUFFER_SIZE: Int = 1024 * 1024

        // Fallback fit limits, used by applyImageParams only when imageParams is null.
        private const val MAX_IMAGE_WIDTH = 720
        private const val MAX_IMAGE_HEIGHT = 1280
    }

    /**
     * Fitting always runs before compression, so compression works on the smaller bitmap. With
     * params, fitting needs both maxHeight and maxWidth above 0. Compression needs imageQuality
     * above 0 and not exactly 1, so 0 or a negative value turns that step off.
     */
    private fun applyImageParams(bitmap: Bitmap, imageParams: ImageParams?): Bitmap {
        var newBitmap = bitmap
        if (imageParams == null) {
            newBitmap = scaleToFit(
                bitmap = newBitmap,
                maxHeight = MAX_IMAGE_WIDTH,
                maxWidth = MAX_IMAGE_HEIGHT,
            )
        } else {
            if (imageParams.maxHeight > 0 && imageParams.maxWidth > 0) {
                newBitmap = scaleToFit(
                    bitmap = newBitmap,
                    maxHeight = imageParams.maxWidth,
                    maxWidth = imageParams.maxHeight,
                )
            }

            // Example: imageQuality 0.8 becomes JPEG quality 80 in compressToQuality.
            if (imageParams.imageQuality > 0 && imageParams.imageQuality != 1F) {
                newBitmap = compressToQuality(
                    bitmap = newBitmap,
                    imageParams.imageQuality,
                )
            }
        }
        return newBitmap
    }

    /**
     * The URI is copied to a file first because rotateByExif needs a path. Only after that is the
     * stream decoded, rotated upright, and then scaled and compressed.
     */
    private fun loadBitmap(
        uri: String,
        imageParams: ImageParams?,
    ): Bitmap {
        val imageUri = Uri.parse(uri)
        val path: String = imageUri.copyUriToFilePath(context)
        val inputStream = context.contentResolver?.openInputStream(imageUri)
        return applyImageParams(
            rotateByExif(
                BitmapFactory.decodeStream(inputStream),
                path
            ),
            imageParams
        )
    }

    /**
     * Copies the URI content into filesDir under the provider's display name and returns that
     * path. Copy errors are ignored, so the path comes back even if the file is empty or missing.
     * A null cursor from query throws at the !! check.
     */
    private fun Uri.copyUriToFilePath(context: Context): String {
        val cursor = context.contentResolver.query(this, null, null, null, null)!!
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        val name: String = cursor.getString(nameIndex)
        // Only the last path segment is used so a provider-supplied name cannot point outside filesDir
        val file = File(context.filesDir, File(name).name)
        try {
            val inputStream = context.contentResolver.openInputStream(this)
            val outputStream = FileOutputStream(file)
            var read = 0
            // The buffer size is the available() estimate capped at 1 MiB; for example, 3 MB
            // available gives a 1,048,576-byte buffer.
            val bufferSize: Int =
                (inputStream?.available() ?: 0).coerceAtMost(DEFAULT_FILE_BUFFER_SIZE)
            val buffers = ByteArray(bufferSize)
            // Loops until read returns -1, each time writing only the number of bytes just read.
            while (inputStream?.read(buffers).also { if (it != null) read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }
            inputStream?.close()
            outputStream.close()
        } catch (e: Exception) {
            //file couldn't be saved
        } finally {
            cursor.close()
        }
        return file.path
    }


    /**
     * Only the 90, 180 and 270 rotation tags turn the image. Any other value, including a missing
     * tag, rotates by 0. An IOException while reading EXIF is printed, and the original bitmap is
     * returned.
     */
    private fun rotateByExif(
        bitmap: Bitmap,
        path: String
    ): Bitmap {
        var newBitmap = bitmap
        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            val rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val matrix = Matrix()
            matrix.postRotate(rotationAngle.toFloat())
            // Rotate the bitmap
            newBitmap = Bitmap.createBitmap(
                newBitmap,
                0,
                0,
                newBitmap.width,
                newBitmap.height,
                matrix,
                true
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return newBitmap
    }

    /**
     * Scales both sides by one factor, so the aspect ratio is kept. Portrait or square images
     * compare height with maxHeight, and landscape images compare width with maxHeight. For
     * example, with maxWidth 1280 and maxHeight 720, 1000x2000 gives min(720/2000, 1280/1000) =
     * 0.36, so 360x720, while 2000x1000 gives min(1280/2000, 720/1000) = 0.64, so 1280x640.
     */
    private fun scaleToFit(
        bitmap: Bitmap,
        maxWidth: Int,
        maxHeight: Int
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scale: Float =
            if (height >= width && (height > maxHeight || width > maxWidth)) { //portrait or square
                (maxHeight.toFloat() / height).coerceAtMost(
                    maxWidth.toFloat() / width
                )
            } else if (width > height && (width > maxHeight || height > maxWidth)) { //landscape
                (maxWidth.toFloat() / width).coerceAtMost(
                    maxHeight.toFloat() / height
                )
            } else {
                return bitmap
            }
        // A non-positive scale can only come from a non-positive limit, and then the bitmap is
        // returned unchanged. Otherwise the new sizes are truncated to whole pixels.
        return if (scale <= 0) bitmap else Bitmap.createScaledBitmap(
            bitmap,
            (width * scale).toInt(),
            (height * scale).toInt(),
            true
        )
    }

    /**
     * Round-trips the bitmap through JPEG at quality*100 and decodes it again, so the result keeps
     * its pixel size but carries the compression loss.
     */
    private fun compressToQuality(bitmap: Bitmap, quality: Float): Bitmap {
        val bytesImgAtt = ByteArrayOutputStream()
        bitmap.compress(CompressFormat.JPEG, (quality * 100).toInt(), bytesImgAtt)
        val bitMap = BitmapFactory.decodeByteArray(
            bytesImgAtt.toByteArray(),
            0,
            bytesImgAtt.size()
        )
        bytesImgAtt.flush()
        bytesImgAtt.close()
        return bitMap
    }

    /**
     * Uses JPEG at quality 100 and Base64 with NO_WRAP, giving one line with no line breaks.
     */
    private fun Bitmap.toBase64(): String {
        val bytesImage = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, 100, bytesImage)
        val base64Image = Base64.encodeToString(bytesImage.toByteArray(), Base64.NO_WRAP)
        bytesImage.close()
        return base64Image
    }

    /**
     * A null suffix makes createTempFile name the file image…tmp in cacheDir.
     */
    private fun Bitmap.saveToCacheFile(): File = File.createTempFile("image", null, context.cacheDir)
        .also { this.saveToFile(it) }

    /**
     * Any exception while writing is swallowed, leaving the file empty or absent.
     */
    private fun Bitmap.saveToFile(imageFile: File) {
        try {
            imageFile.outputStream().use { out ->
                this.compress(CompressFormat.JPEG, 100, out)
            }
        } catch (e: Exception) {
            //image file couldn't be saved
        }
    }

}
