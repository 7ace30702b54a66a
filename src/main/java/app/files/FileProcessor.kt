/*
 * Declares file operations for merging PDF URIs and image files, and for inspecting URI strings.
 */
package app.files

import java.io.File

interface FileProcessor {
    fun mergeToPdf(pdfsUriList: List<String>, imagesList: List<File>)

    fun isImageUri(uriString: String): Boolean

    fun resolveMagic(uriString: String, magic: String): String
}
