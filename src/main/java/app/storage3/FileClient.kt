/*
 * Stores objects of one type as text files under the app's private files directory, using a
 * DataConverter to turn them into strings and back. read opens the file, joins every line into one
 * string and hands it to the parser. write creates any missing folders and the file, serializes
 * the object and writes it through a buffered writer, and delete removes the file if it exists.
 * Paths are joined to the files directory by plain string concatenation, so they are expected to
 * start with a separator. Failures to open files are logged and turn into a null result or a
 * skipped write rather than being thrown.
 */
package app.storage3

import android.content.Context
import app.logging4.Logger2
import app.serialization.DataConverter
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class FileClient<T>(
    private val context: Context? = null,
    private val parser: DataConverter<T>? = null
) {
    companion object {
    }

    private val tag: String = javaClass.simpleName

    /**
     * A null-safe close for use in finally blocks; an IOException from close is logged, not
     * rethrown.
     */
    private fun Closeable?.closeQuietly() {
        this?.run {
            try {
                close()
            } catch (e: IOException) {
                logError(e)
            }
        }
    }

    private fun FileInputStream.openReader(): BufferedReader {
        return BufferedReader(InputStreamReader(this))
    }

    private fun FileOutputStream.openWriter(): BufferedWriter {
        return BufferedWriter(OutputStreamWriter(this))
    }

    /**
     * Any failure, such as a missing file, is logged and gives null, which read treats as having
     * no data.
     */
    private fun openInput(pathToFile: String): FileInputStream? {
        return try {
            //узнаём полный путь к файлу
            val file = File(context?.filesDir.toString() + pathToFile)

            //делаем поток ввода данных
            FileInputStream(file)

        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    private fun openOutput(pathToFile: String): FileOutputStream? {
        return try {

            //делаем папку, если ещё не было
            if (pathToFile.split("/").isNotEmpty()) {
                // Creates the parent folders from everything before the last "/"; for example,
                // "/cache/a.json" makes filesDir + "/cache". mkdirs does nothing if the folders
                // already exist.
                File(
                    context?.filesDir.toString() + pathToFile.substring(
                        0,
                        pathToFile.lastIndexOf("/")
                    )
                ).mkdirs()
            }

            //узнаём полный путь к файлу
            val file = File(context?.filesDir.toString() + pathToFile)

            //создаём файл
            val creationResult = file.createNewFile()
            // createNewFile returns false when the file already exists; opening the
            // FileOutputStream then truncates the old contents, so each write replaces the whole
            // file.
            Logger2.logInfo("FILE CREATION", "file $pathToFile creation result: $creationResult")

            //делаем поток вывода данных
            FileOutputStream(file)

        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    private fun logError(e: Exception) {
        Logger2.logAny(tag, e)
    }

    /**
     * Lines are appended without their line breaks, so a file holding "a" and "b" on two lines
     * reads as "ab"; the parser must not rely on newlines.
     */
    private fun BufferedReader?.readAll(sb: StringBuilder) {
        if (this == null) return

        while (true) {
            val line: String = readLine() ?: break
            sb.append(line)
        }
    }

    private fun BufferedWriter.writeText(string: String) {
        write(string)
    }

    /**
     * чтение файла в строку
     */
    fun read(pathToFile: String): T? {
        //создаём строку билдер
        val sb = StringBuilder()

        var br: BufferedReader? = null
        // If the file cannot be opened, read returns null at once; br is still null at this point,
        // so this close does nothing.
        val fis: FileInputStream = openInput(pathToFile) ?: run {
            br.closeQuietly()
            return null
        }

        try {
            //открываем поток считывания данных
            br = fis.openReader()
            //считываем данные
            br.readAll(sb)
        } catch (e: IOException) {
            Logger2.logWarning(tag, "FileClient - Invalid file")
        } finally {
            // Closing the reader also closes the wrapped input stream; after a read error,
            // whatever was read so far is still passed to the parser.
            br.closeQuietly()
        }

        //копируем в объект
        var fileObject: T?
        try {
            // Only IOException is caught here; a null parser gives null, and any other exception
            // from deserialize reaches the caller.
            fileObject = parser?.deserialize(sb.toString())
        } catch (e: IOException) {
            Logger2.logWarning(tag, "FileClient - Invalid file")
            fileObject = null
        }

        //возвращаем результат
        return fileObject
    }

    /**
     * удаление файла
     */
    fun delete(pathToFile: String) {

        //узнаём полный путь к файлу
        val file = File(context?.filesDir.toString() + pathToFile)

        //удаляем файл
        if (file.exists()) {
            // The Boolean result is only logged, so the caller is never told about a failed
            // deletion.
            val deletionResult = file.delete()
            Logger2.logInfo("FILE DELETION", "file $pathToFile deletion result: $deletionResult")
        }
    }

    /**
     * запись в файл из объека
     */
    fun write(data: T, pathToFile: String) {

        // bw is declared outside the call chain so the finally block can close it; closing flushes
        // the buffered text, which otherwise might never reach the file.
        var bw: BufferedWriter? = null
        try {
            //открываем поток записи данных
            openOutput(pathToFile)?.openWriter()?.also { bw = it }?.run {
                //записываем данные
                parser?.serialize(data)?.let {
                    writeText(it)
                }
            }
        } catch (e: IOException) {
            logError(e)
        } finally {
            bw.closeQuietly()
        }
    }
}
