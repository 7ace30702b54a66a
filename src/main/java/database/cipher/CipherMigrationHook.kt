package database.cipher

import app.logging4.Logger2
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

class CipherMigrationHook: SQLiteDatabaseHook {
    override fun preKey(database: SQLiteDatabase) {}

    override fun postKey(database: SQLiteDatabase) {
        // SQLCipher reports the outcome of cipher_migrate as the first column of a single row; 0
        // means success, anything else is logged as not migrated.
        val cursor = database.query("PRAGMA cipher_migrate")
        cursor.moveToFirst()
        val result = cursor.getString(0).toInt()
        if (result != 0) {
            Logger2.log(CipherMigrationHook::class.java.simpleName, "Version NOT migrated")
        } else {
            Logger2.log(CipherMigrationHook::class.java.simpleName, "Version migrated correctly!")
        }

        cursor.close()
    }
}
