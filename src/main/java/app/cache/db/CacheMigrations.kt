/*
 * Supplies the Room migration from version 1 to version 2 of the cache table, which renames
 * fileMime to contentType and adds a nullable contentEncoding column. getMigration exposes this
 * single migration object so it can be registered when the database is built.
 */
package app.cache.db

import androidx.room.migration.Migration as b_2
import android.database.sqlite.SQLiteException
import android.os.Build
import androidx.sqlite.db.SupportSQLiteDatabase

private val MIGRATION_1_2 = object : b_2(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Rename fileMime to contentType, directly or by rebuilding the table
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A SQLiteException here, such as when the column is already named contentType, is
            // swallowed so the migration still reaches the contentEncoding step.
            try {
                db.execSQL("ALTER TABLE cache_items RENAME COLUMN fileMime TO contentType")
            } catch (e: SQLiteException) {
                // Ignored
            }
        } else {
            // The rebuilt table has no contentEncoding column. The step below adds it, so both
            // paths end with the same columns.
            db.execSQL(
                "CREATE TABLE cache_items_temp (url TEXT NOT NULL, fileName TEXT NOT NULL, contentType TEXT, creationDate INTEGER NOT NULL, lastAccessDate INTEGER NOT NULL, isDynamic INTEGER NOT NULL, PRIMARY KEY('url'))"
            )
            db.execSQL(
                "INSERT INTO cache_items_temp (url, fileName, contentType, creationDate, lastAccessDate, isDynamic) SELECT url, fileName, fileMime, creationDate, lastAccessDate, isDynamic FROM cache_items"
            )
            db.execSQL("DROP TABLE cache_items")
            db.execSQL("ALTER TABLE cache_items_temp RENAME TO cache_items")
        }

        // Add new contentEncoding column if missing
        try {
            db.execSQL("ALTER TABLE cache_items ADD COLUMN contentEncoding TEXT")
        } catch (e: SQLiteException) {
            // Ignore if column exists
        }
    }
}

fun getMigration(): b_2 = MIGRATION_1_2
