/*
 * Stores and reads files by name inside one cache directory; every name, including PDF_NAME, is
 * resolved relative to cacheDirectory.
 */
package pdf.documents

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfLocalDataSource(private val cacheDirectory: File) {

    companion object {
        const val PDF_NAME = "documento.pdf"
    }

    /**
     * Reads the whole source into memory and writes it to the destination. It returns false when
     * either step throws IOException, such as when the source is missing.
     */
    fun copyFile(sourceFile: String, destFile: String): Boolean {
        var copied = false
        try {
            val mSourceFile = File(cacheDirectory, sourceFile)
            val mDestFile = File(cacheDirectory, destFile)
            mDestFile.writeBytes(mSourceFile.readBytes())
            copied = true
        } catch (e: IOException) {

        }
        return copied
    }

    fun getFile(fileName: String): File {
       return File(cacheDirectory, fileName)
     }
    private fun deleteFile(cacheDirectory: File, fileName: String) {
        val file = File(cacheDirectory, fileName)
        if (file.exists()) {
            file.delete()
        }
    }
    /**
     * Removes any existing file first, then writes the bytes; use closes the stream even if the
     * write throws.
     */
    fun savePdf(pdfBytesDat: ByteArray, fileName: String) {
        val cacheDestFile = File(cacheDirectory, fileName)
        if (cacheDestFile.exists()) {
            deleteFile(cacheDirectory,fileName)
        }
        FileOutputStream(cacheDestFile).use { fos ->
            fos.write(pdfBytesDat)
            fos.flush()
        }

    }
}
