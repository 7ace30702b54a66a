/*
 * Optional hook that receives the database during migration; by default it does nothing.
 */
package migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface MigrationCallback {
    fun onMigrate(db: SupportSQLiteDatabase) = Unit
}
