/*
 * File copy helpers for the crop flow. copyFile reads a whole source file into memory through
 * readFileBytes and writes it over the destination. copyFromUri opens a content resolver stream
 * and streams it into the receiver file through writeStreamToFile. Every failure is logged or
 * ignored, so callers get no error signal.
 */
package app.imagecrop.util

import android.content.Context
import android.net.Uri
import app.logging4.Logger2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile

fun File.copyFile(dest: File) {
    var os: FileOutputStream? = null
    try {
        // A missing source leaves the destination untouched.
        if (!exists()) return
        if (dest.exists()) {
            // Deletes the existing destination first, so a failure later in the copy can leave no
            // destination file at all.
            dest.delete()
        }
        os = FileOutputStream(dest)
        os.write(this.readFileBytes())
        os.flush()
    } catch (e: Exception) {
        // Copy failures are ignored
    } finally {
        try {
            os?.close()
        } catch (e: Exception) {
        }
    }
}

fun File.copyFromUri(context: Context, selectedImage: Uri) {
    // URIs without an authority are skipped and nothing is copied.
    if (selectedImage.authority != null) {
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(selectedImage)
            writeStreamToFile(inputStream)
        } catch (e: FileNotFoundException) {
            Logger2.logError("copySelectedImage", "ParseException", e)
        } catch (e: IOException) {
            Logger2.logError("copySelectedImage", "ParseException", e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Logger2.logError("copySelectedImage", "ParseException", e)
            }
        }
    }
}

private fun File.writeStreamToFile(inputStream: InputStream?) {
    // The target is deleted first. A null stream then leaves no file behind.
    if (exists()) {
        delete()
    }
    inputStream?.let {
        val bufferSize = 8 * 1024
        val buffer = ByteArray(bufferSize)
        val outputStream: OutputStream = FileOutputStream(this)
        var n: Int
        // Copies in 8 KB chunks until read returns -1.
        while (it.read(buffer).also { n = it } != -1) {
            outputStream.write(buffer, 0, n)
        }
        outputStream.flush()
        try {
            outputStream.close()
        } catch (e: IOException) {
            Logger2.logError("copySelectedImage", "ParseException", e)
        }
    }
}

private fun File.readFileBytes() = RandomAccessFile(this, "r").use {
    val fileTotalBytes = it.length()
    val fileSize = fileTotalBytes.toInt()
    // The file length must fit in an Int; a file of 2 GB or more throws an IOException, which
    // copyFile then swallows.
    if (fileSize.toLong() != fileTotalBytes) {
        throw IOException("File size >= 2 GB")
    }
    val data = ByteArray(fileSize)
    it.readFully(data)
    return@use data
}
