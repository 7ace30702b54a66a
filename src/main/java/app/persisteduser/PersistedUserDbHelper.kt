/*
 * Opens the SQLCipher database persisted_user.db with the installation id as its password, and
 * manages its schema at version 3. getDatabase retries once through recoverDatabase when opening
 * throws SQLiteException; recovery builds a second helper with CipherMigrationHook. onCreate
 * builds the table from PersistedUserSql. onUpgrade adds columns step by step, or rebuilds the
 * table on a downgrade.
 */
package app.persisteduser

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteException
import app.installation.InstallationId
import app.logging4.Logger2 as Logger
import database.cipher.CipherMigrationHook
import injection.config.AppScope
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SQLiteOpenHelper

@AppScope
class PersistedUserDbHelper private constructor(
    private val appContext: Context,
    dbHook: SQLiteDatabaseHook?
) : SQLiteOpenHelper(
    appContext,
    "persisted_user.db",
    null,
    DATABASE_VERSION,
    dbHook
) {

    @AppScope
    constructor(context: Context) : this(context, null)

    /**
     * Synchronized, so two threads on this helper cannot open or recover the database at the same
     * time.
     */
    @Synchronized
    @Throws(SQLException::class)
    fun getDatabase(): SQLiteDatabase {
        return try {
            getWritableDatabase(InstallationId.getInstallationId(appContext))
        } catch (e: SQLiteException) {
            Logger.logAny(PersistedUserDbHelper::class.java.simpleName, e)
            // The first exception is logged and not rethrown; an error thrown during recovery goes
            // to the caller.
            recoverDatabase()
        }
    }

    // Opens and closes the database once through the migration hook, then retries.
    private fun recoverDatabase(): SQLiteDatabase {
        // The temporary helper runs its hook while opening and is closed right away, so only this
        // helper's connection is returned.
        PersistedUserDbHelper(
            appContext, CipherMigrationHook()
        ).getDatabase().close()
        return getWritableDatabase(InstallationId.getInstallationId(appContext))
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "onCreate")
        createTables(db)
    }

    private fun createTables(db: SQLiteDatabase) {
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "Creating all tables...")
        db.execSQL(PersistedUserSql.createTableSql)
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "All tables created!")
    }

    private fun dropTables(db: SQLiteDatabase) {
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "Deleting all tables...")
        db.execSQL(PersistedUserSql.dropTableSql)
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "All tables deleted!")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "onUpgrade - oldVersion: $oldVersion, newVersion: $newVersion")
        if (newVersion == oldVersion) {
            return
        }
        // On a downgrade the table is dropped and recreated, so stored rows are lost.
        if (newVersion < oldVersion) {
            dropTables(db)
            createTables(db)
            return
        }
        // Steps add up: going from 1 to 3 adds both columns in order, and going from 2 to 3 adds
        // only the auto-login column.
        if (oldVersion <= 1) {
            updateAllTables(db)
        }
        if (oldVersion <= 2) {
            updateAutoLoginTable(db)
        }
    }

    private fun updateAllTables(db: SQLiteDatabase) {
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "Updating all tables...")
        db.execSQL(PersistedUserSql.addBiometricColumnSql)
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "All tables updated!")
    }

    private fun updateAutoLoginTable(db: SQLiteDatabase) {
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "Updating all tables auto login...")
        db.execSQL(PersistedUserSql.addAutoLoginColumnSql)
        Logger.logWithCallStack(PersistedUserDbHelper::class.java.simpleName, "All tables updated auto login!")
    }

    private companion object {
        /**
         * Raising this number makes onUpgrade run on existing databases, so each new step needs
         * its own oldVersion check there.
         */
        const val DATABASE_VERSION = 3
    }
}
