/*
 * Exposes Cursor.setExtras as a static, Java-callable method that attaches a Bundle to a cursor.
 */
package app.platform.compat

import android.database.Cursor
import android.os.Bundle
import annotations.MethodMarker

object CursorExtras {
    @JvmStatic
    @MethodMarker
    fun setCursorExtras(cursor: Cursor, extras: Bundle) = cursor.setExtras(extras)
}
