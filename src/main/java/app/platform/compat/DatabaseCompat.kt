/*
 * Static Java-callable wrappers over SQLite operations: deleting a database file, reading and
 * toggling write-ahead logging, and running raw queries. Each method forwards straight to the
 * platform call and keeps no state.
 */
package app.platform.compat

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.CancellationSignal
import annotations.MethodMarker
import java.io.File

object DatabaseCompat {
    @JvmStatic
    @MethodMarker
    fun deleteDatabaseFile(file: File): Boolean = SQLiteDatabase.deleteDatabase(file)

    @JvmStatic
    @MethodMarker
    fun isWriteAheadEnabled(db: SQLiteDatabase): Boolean = db.isWriteAheadLoggingEnabled

    /**
     * Reorders the arguments so the cursor factory comes first, as rawQueryWithFactory expects; a
     * null factory yields the database's default cursor.
     */
    @JvmStatic
    @MethodMarker
    fun queryRaw(
        db: SQLiteDatabase,
        sql: String,
        selectionArgs: Array<String>?,
        editTable: String?,
        cancellationSignal: CancellationSignal?,
        cursorFactory: SQLiteDatabase.CursorFactory?,
    ): Cursor = db.rawQueryWithFactory(cursorFactory, sql, selectionArgs, editTable, cancellationSignal)

    @JvmStatic
    @MethodMarker
    fun setWriteAheadEnabled(helper: SQLiteOpenHelper, enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)
}
