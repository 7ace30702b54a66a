/*
 * Copies the content behind a Uri into the app's files directory under the provider's display
 * name, and normalizes a query parameter by splitting on ":/" and rejoining the non-empty pieces.
 */
package app.common.view

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

fun Uri.copyUriToFile(context: Context): File {
    val cursor = context.contentResolver.query(this, null, null, null, null)
    cursor?.let {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        it.moveToFirst()
        val name = it.getString(nameIndex)
        // Only the last path segment is used so the provider's name cannot leave filesDir
        val file = File(context.filesDir, File(name).name)
        try {
            val inputStream = context.contentResolver.openInputStream(this)
            val outputStream = FileOutputStream(file)
            var read: Int?
            val bufferSize = (inputStream?.available() ?: 0).coerceAtMost(1024 * 1024)
                .takeIf { it > 0 } ?: DEFAULT_BUFFER_SIZE
            val buffers = ByteArray(bufferSize)
            while ((inputStream?.read(buffers).also { read = it } ?: -1) != -1) {
                outputStream.write(buffers, 0, read ?: 0)
            }
            it.close()
            inputStream?.close()
            outputStream.close()
        } catch (_: Exception) { }

        return file
    }

    // When the query returns no cursor, a File is built from the Uri's path, or from an empty path
    // when it has none.
    return File(path ?: "")
}

fun Uri.normalizeQueryParam(parameter: String) = getQueryParameter(parameter)
    ?.split(":/")
    ?.filter { it.isNotEmpty() }
    ?.joinToString(separator = ":/", transform = { "$it" })
    .orEmpty()
