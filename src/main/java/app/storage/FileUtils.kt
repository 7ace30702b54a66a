/*
 * Copies an input stream into this file, replacing any existing content, and closes both streams
 * whether or not the copy finished.
 */
package app.storage

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun File.copyStreamToFile(inputStream: InputStream) {
    val outputStream = FileOutputStream(this)
    try {
        // Reads in 4 KiB chunks and writes only the count actually read. A final partial read of
        // 100 bytes writes 100 bytes, not 4096.
        val buffer = ByteArray(4 * 1024)
        var length: Int
        while (inputStream.read(buffer).also { length = it } != -1) {
            outputStream.write(buffer, 0, length)
        }
    } catch (exception: Exception) {
        // Copy failures are ignored; both streams are still closed below.
    } finally {
        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }
}
