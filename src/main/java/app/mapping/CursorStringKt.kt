package app.mapping

import android.database.Cursor

/**
 * Returns the string at [columnIndex], or null if the cell is null or blank.
 */
fun Cursor.getStringOrNull(columnIndex: Int): String? =
    getString(columnIndex)?.takeIf { it.isNotBlank() }
