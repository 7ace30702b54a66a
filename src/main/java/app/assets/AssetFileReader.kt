/*
 * Reads a text asset through the context's AssetManager and deserializes it with the supplied
 * DataConverter. readAsset opens, reads and closes the stream, then parses the collected text. I/O
 * errors go to logError, and parsing still runs on whatever was read, possibly an empty string. A
 * null context yields an empty string for the parser; a null parser yields null.
 */
package app.assets

import android.content.Context
import android.content.res.AssetManager
import app.serialization.DataConverter
import java.io.BufferedReader
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class AssetFileReader<T>(private val context: Context?, private val parser: DataConverter<T>?) {
    private val tag: String = javaClass.simpleName

    fun readAsset(pathToFile: String): T? {
        val result = StringBuilder()
        var br: BufferedReader? = null
        try {
            openAsset(pathToFile)?.also { fis ->
                br = createReader(fis)
                readLinesInto(br, result)
            }
        } catch (e: IOException) {
            logError(e)
        } finally {
            // Runs even when opening or reading fails; br is still null if the asset could not be
            // opened.
            closeQuietly(br)
        }
        // A parse failure yields null.
        return try {
            parser?.deserialize(result.toString())
        } catch (e: IOException) {
            null
        }
    }

    @Throws(IOException::class)
    private fun readLinesInto(br: BufferedReader?, result: StringBuilder) {
        var line: String?
        br?.also {
            // readLine drops line terminators, so lines are joined with no separator: a file
            // holding the lines "{" and "}" becomes "{}".
            while (it.readLine().also { line = it } != null) {
                result.append(line)
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun createReader(fis: InputStream): BufferedReader =
        BufferedReader(InputStreamReader(fis))

    @Throws(IOException::class)
    private fun openAsset(pathToFile: String): InputStream? =
        context?.let { it.assets?.open(pathToFile) }

    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ioe: IOException) {
            logError(ioe)
        }
    }

    // Errors are deliberately ignored.
    private fun logError(e: Exception) {
    }
}
