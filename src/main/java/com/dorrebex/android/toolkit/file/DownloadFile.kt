/*
 * Writes content fetched from a URL into a document Uri through the content resolver, runs as a
 * Callable, and returns that Uri, deleting the document if anything fails.
 */
package com.dorrebex.android.toolkit.file

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.OutputStream
import java.net.URL
import java.util.concurrent.Callable

internal class DownloadFile(
    private val downloadAndWriteToFile: (OutputStream, URL, contentType: String) -> Unit,
    private val url: URL,
    private val fileUri: Uri,
    private val contentType: String,
    private val context: Context
) : Callable<Uri> {

    override fun call(): Uri {
        val contentResolver = context.contentResolver
        try {
            // A null stream becomes an IllegalStateException through error(), which the catch
            // below also handles, so the document is deleted in that case too.
            contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                downloadAndWriteToFile(outputStream, url, contentType)
            } ?: error("No OutputStream for $fileUri")
        } catch (e: Exception) {
            // Removes the partially written document before passing the failure on.
            DocumentsContract.deleteDocument(contentResolver, fileUri)
            throw e
        }
        return fileUri
    }
}
