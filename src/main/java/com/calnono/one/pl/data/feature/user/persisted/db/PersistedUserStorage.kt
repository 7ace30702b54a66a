/*
 * Keeps one persisted user in the persisted_user SQLite table behind a nullable property. Each
 * read queries the table, with no cached copy. Assigning a user deletes all rows before inserting
 * it, and assigning null only deletes.
 */
package com.calnono.one.pl.data.feature.user.persisted.db

import android.database.sqlite.SQLiteDatabase
import injection.config.AppScope
import app.persisteduser.PersistedUserDbHelper
import app.persisteduser.PersistedUserMapper
import app.usersession.PersistedUserDataSource
import app.usersession.PolandPersistedUser
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as the PersistedUserDataSource in AppScope.
 */
@AppScope
@ContributesBinding(AppScope::class)
class PersistedUserStorage(
    private val dbHelper: PersistedUserDbHelper
) : PersistedUserDataSource {

    override var persistedUser: PolandPersistedUser?
        get() = queryUser()
        set(value) {
            if (value != null) {
                saveUser(value)
            } else {
                deleteUser()
            }
        }


    /**
     * Every column is projected, and only the first row is mapped, so an empty table reads as
     * null.
     */
    private fun queryUser(): PolandPersistedUser? =
        dbHelper.getDatabase().query(
            "persisted_user",
            PersistedUserTable.Column.Companion.values(),
            null, null, null, null, null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                PersistedUserMapper.fromCursor(cursor)
            } else {
                null
            }
        }

    private fun deleteUser() {
        // A null where clause removes every row.
        dbHelper.getDatabase().delete("persisted_user", null, null)
    }

    // Only one persisted user is kept, so existing rows are cleared first.
    private fun saveUser(user: PolandPersistedUser) {
        deleteUser()
        val contentValues = PersistedUserMapper.toContentValues(user)
        dbHelper.getDatabase().insertWithOnConflict(
            "persisted_user",
            null,
            contentValues,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }
}
