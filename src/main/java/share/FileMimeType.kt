/*
 * Works out a MIME type for a shared file. Content URIs ask the content resolver, other schemes
 * map the file path's extension, and a null falls back.
 */
package share

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/**
 * Example for a non-content URI: a path ending Report.PDF gives the extension PDF, which is
 * lowercased and looked up as pdf.
 */
fun File.resolveMimeType(context: Context, uri: Uri, fallback: String = "*/*") =
    when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> context.applicationContext.contentResolver.getType(uri)
        else -> MimeTypeMap.getFileExtensionFromUrl(toString())
            ?.let { extension ->
                MimeTypeMap
                    .getSingleton()
                    .getMimeTypeFromExtension(
                        extension.lowercase(Locale.getDefault())
                    )
            }
    } ?: fallback
