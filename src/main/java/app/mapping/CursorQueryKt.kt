package app.mapping

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * Queries a [ContentResolver] and maps all rows to a list using [mapper].
 *
 * The mapper receives the [Cursor] (already positioned on the row) and a pre-resolved
 * list of column indices matching [projection]. Return null from [mapper] to skip a row.
 * Returns an empty list if the query returns null.
 */
inline fun <T> ContentResolver.queryList(
    uri: Uri,
    projection: Array<String>,
    selection: String?,
    sortOrder: String?,
    mapper: (Cursor, List<Int>) -> T?,
): List<T> = query(uri, projection, selection, null, sortOrder)?.use { cursor ->
    val indices = projection.map(cursor::getColumnIndexOrThrow)
    // Column indices are resolved once before iterating, so a projection column missing from the
    // cursor throws before any row is mapped.
    buildList {
        while (cursor.moveToNext()) {
            // Rows mapped to null are dropped, and use closes the cursor even when the mapper
            // throws.
            mapper(cursor, indices)?.let(this::add)
        }
    }
} ?: emptyList()
