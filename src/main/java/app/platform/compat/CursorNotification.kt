/*
 * Static Java-callable wrappers that read a cursor's notification URI list, possibly null, and
 * register a new list against a content resolver.
 */
package app.platform.compat

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import annotations.MethodMarker

object CursorNotification {
    @JvmStatic
    @MethodMarker
    fun getNotificationUris(cursor: Cursor): List<Uri>? = cursor.notificationUris

    @JvmStatic
    @MethodMarker
    fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) = cursor.setNotificationUris(cr, uris)
}
