/*
 * Reads and writes files by name inside one cache directory fixed at construction. savePdf
 * replaces a file's contents, getFile returns a File without checking that it exists, and copyFile
 * duplicates one file into another in the same directory.
 */
package app.document.pdf

import app.logging4.Logger2 as Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The single name PdfDataRepository uses for every saved, read and copied PDF.
 */
internal const val FILE_NAME = "documento.pdf"

class PdfLocalDataSource(
    private val directoryCache: File
) {

    fun savePdf(pdfBytesDat: ByteArray, fileName: String) {
        val file = File(directoryCache, fileName)
        // The result of deleting the old file is ignored.
        if (file.exists()) deleteIfExists(directoryCache, fileName)

        val fos = FileOutputStream(file)
        // use closes the stream even if write throws, but the IOException still propagates to the
        // caller.
        fos.use {
            it.write(pdfBytesDat)
            it.flush()
        }
    }

    fun getFile(fileName: String): File {
        return File(directoryCache, fileName)
    }

    fun copyFile(sourceFile: String, destFile: String): Boolean {
        try {
            val source = File(directoryCache, sourceFile)
            val destination = File(directoryCache, destFile)
            // Reads the whole source into memory and overwrites the destination. A missing source
            // throws an IOException, which is logged before false is returned.
            destination.writeBytes(source.readBytes())
            return true
        } catch (e: IOException) {
            Logger.logAny("PDFLocal", e)
        }
        return false
    }

    private fun deleteIfExists(directory: File, fileName: String) {
        val targetFile = File(directory, fileName)
        if (targetFile.exists())
            targetFile.delete()
    }
}
