/*
 * Resolves a user-facing name for a URI, preferring the content resolver's DISPLAY_NAME column and
 * falling back to the last path segment.
 */
package com.calnono.one.filepicker.ui.feature.landing

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

fun resolveDisplayName(context: Context, uri: Uri): String? {
    var name: String? = null
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (idx != -1) name = cursor.getString(idx)
        }
    }
    // Reached when there is no cursor, no row, no such column or a null value. For example, the
    // path /docs/a.pdf gives a.pdf.
    if (name == null) {
        name = uri.path.let { p ->
            val i = p.lastIndexOf('/')
            if (i != -1) p.substring(i + 1) else p
        }
    }
    return name
}
