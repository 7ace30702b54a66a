/*
 * Works out an image's rotation in degrees. It first reads the EXIF orientation tag from the URI's
 * path. If that tag is missing or zero, it asks MediaStore for the orientation column.
 * Orientations other than the three rotations map to 0.
 */
package app.imagecrop.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

private fun exifOrientationToDegrees(exifOrientation: Int) = when (exifOrientation) {
    ExifInterface.ORIENTATION_ROTATE_90 -> 90
    ExifInterface.ORIENTATION_ROTATE_180 -> 180
    ExifInterface.ORIENTATION_ROTATE_270 -> 270
    else -> 0
}

/**
 * The URI path is opened directly as a file path. An IOException gives 0; other exceptions
 * propagate.
 */
fun Uri.getImageRotation(context: Context): Int = try {
    val exif = this.path?.let { ExifInterface(it) }
    val result = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
    when (result) {
        // A tag value of 0 falls back to MediaStore. A null path also gives 0.
        0 -> getRotationFromMediaStore(context)
        else -> result?.let {
            exifOrientationToDegrees(
                exifOrientation = result
            )
        } ?: 0
    }
} catch (_: IOException) {
    0
}

fun Uri.getRotationFromMediaStore(context: Context): Int {
    val columns = arrayOf(
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.ORIENTATION
    )
    // A null cursor gives 0. Otherwise the orientation comes from the first row of the query.
    val imageCursor = context.contentResolver.query(
        this, columns, null, null, null
    ) ?: return 0

    imageCursor.moveToFirst()
    val orientation = imageCursor.getInt(
        imageCursor.getColumnIndex(columns[1])
    )
    imageCursor.close()
    return orientation
}
