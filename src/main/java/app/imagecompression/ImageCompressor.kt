/*
 * Loads an image from the app's private files directory and turns it upright using the rotation
 * reported for its URI. It can also re-encode that image as JPEG bytes. loadCompressedBytes builds
 * on loadBitmap, so a failed load comes back as a null byte array.
 */
package app.imagecompression

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.imagecrop.util.getImageRotation
import app.imagecrop.util.rotateBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

object ImageCompressor {

    @JvmStatic
    fun loadCompressedBytes(context: Context, fileName: String): ByteArray? = loadBitmap(context, fileName)?.let {
        ByteArrayOutputStream().apply {
            // Quality 70 sits on the 0–100 JPEG scale. The pixel size is kept, and only the
            // encoding loses detail.
            it.compress(Bitmap.CompressFormat.JPEG, 70, this)
        }.toByteArray()
    }

    fun loadBitmap(context: Context, fileName: String): Bitmap? = try {
        val uri = Uri.fromFile(File(context.filesDir, fileName))
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        // A rotation of zero or less skips rotateBitmap and returns the bitmap as loaded.
        uri.getImageRotation(context).takeIf { it > 0 }?.let {
            bitmap.rotateBitmap(it)
        } ?: bitmap
    } catch (e: IOException) {
        null
    }
}
