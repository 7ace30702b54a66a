/*
 * Abstracts local file handling: downloads and base64 saves report success as Empty or failure as
 * a WebEngineError through Result2, deletion reports a Boolean, and file lookup may yield null.
 */
package app.files2

import app.common.kotlin.Empty
import app.result.Result2
import com.calnono.hybrid.webengine.domain.WebEngineError
import java.io.File

interface FileStore {

    fun deleteFile(dest: String): Boolean

    fun download(url: String): Result2<Empty, WebEngineError>

    fun downloadWithParameters(
        url: String,
        parameters: Map<String, String>
    ): Result2<Empty, WebEngineError>

    fun saveBase64(base64: String): Result2<Empty, WebEngineError>

    fun getFile(fileName: String): File?

    fun getCacheDir(): File
}
