/*
 * Writes a bitmap into the public Pictures directory as a quality-100 JPEG, then asks the media
 * scanner to index the file and logs an error if that fails.
 */
package app.image3

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import app.logging4.Logger2
import java.io.File
import java.io.FileOutputStream

class MediaSaver(private val context: Context) {

    fun saveBitmap(bitmap: Bitmap, name: String) {
        val storageDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(storageDir, "$name.jpg")

        // FileOutputStream truncates an existing file, so saving twice under one name overwrites
        // the first image.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        // The scan result arrives later in this callback, and a null uri means the file was not
        // indexed.
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null) { path, uri ->
            if (uri == null) {
                Logger2.logError(this::class.java.simpleName, "Media scan failed for $file", null)
            }
        }
    }

    companion object
}
