/*
 * Declares file operations: a cache directory, base64 saving, URL downloads and deletion, with
 * failures returned as DomainError results.
 */
package app.storage.files

import app.core.result.Result2
import app.pl.model.DomainError
import java.io.File

interface FileStore {
    fun getCacheDirectory(): File

    fun saveBase64(base64: String): Result2<Unit, DomainError>

    fun download(url: String): Result2<Unit, DomainError>

    fun downloadWithParameters(url: String, parameters: Map<String, String>?): Result2<Unit, DomainError>

    fun deleteFile(dest: String): Boolean

}
