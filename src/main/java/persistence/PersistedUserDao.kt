/*
 * Stores and reads back the persisted login user in table_persisted_user through the shared
 * PfmDatabaseHelper. Writes turn the user into ContentValues and replace any row that conflicts on
 * a key. Reads query the listed columns and build a user from the first row only. clear empties
 * the table, so a caller can drop the stored user without persisting a new one.
 */
package persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.database.PfmDatabaseHelper
import app.logging4.Logger2
import com.calnono.one.sanlibrary.v3.common.dto.type.UserLoginType
import injection.config.AppScope
import user.session.PersistedUserDTO as PersistedUser

@AppScope
class PersistedUserDao(
    private val persistenceDatabaseHelper: PfmDatabaseHelper
) {

    private val tag = PersistedUserDao::class.java.simpleName

    /**
     * Read projection; these names must match the keys written in toContentValues and read in
     * toPersistedUser, or the cursor lookups fail.
     */
    private val columns = arrayOf(
        "user_login",
        "name",
        "user_type_doc",
        "user_environment_name",
        "user_pb",
        "bdp_code",
        "com_code",
        "channel_frame",
        "touch_token_ciphered",
        "shared_token_ciphered",
        "smart_colective",
        "user_id"
    )

    /**
     * Returns the user built from the first row, or null when the table is empty; any further rows
     * are ignored.
     */
    fun getPersistedUser(): PersistedUser? {
        var persistedUser: PersistedUser? = null

        val persistenceDatabase = persistenceDatabaseHelper.openReadableDatabase()
        val cursor =
            persistenceDatabase.query("table_persisted_user", columns, null, null, null, null, null)

        if (cursor.moveToFirst()) {
            persistedUser = cursor.toPersistedUser()
        }

        // The cursor is closed on both the found and the empty path before the result is returned.
        if (!cursor.isClosed) {
            cursor.close()
        }

        return persistedUser
    }

    fun clear(): Boolean {
        val persistenceDatabase = persistenceDatabaseHelper.openWritableDatabase()
        // delete returns a row count, which is never below zero, so this reports true whenever the
        // call completes, even on an already empty table.
        return persistenceDatabase.delete("table_persisted_user", null, null) > -1
    }

    fun persistUser(persistedUser: PersistedUser): Boolean {
        val persistedUserContentValues = persistedUser.toContentValues()

        val persistenceDatabase = persistenceDatabaseHelper.openWritableDatabase()
        // insertWithOnConflict returns the new row ID, or -1 on error. With CONFLICT_REPLACE, a
        // row that clashes on a unique or primary key is removed first, so persisting again
        // overwrites that row instead of failing.
        return persistenceDatabase.insertWithOnConflict(
            "table_persisted_user", null,
            persistedUserContentValues, SQLiteDatabase.CONFLICT_REPLACE
        ) > -1
    }

    /**
     * Booleans are stored as 1 or 0, and the login type as its type code, matching how
     * toPersistedUser decodes them.
     */
    private fun PersistedUser.toContentValues() = ContentValues().apply {
        put("user_login", login)
        put("user_environment_name", environmentName)
        put("touch_token_ciphered", touchTokenCiphered)
        put("user_type_doc", loginType.type)
        put("name", name)
        put("user_pb", if (isPb) 1 else 0)
        put("bdp_code", bdpCode)
        put("com_code", comCode)
        put("channel_frame", channelFrame)
        put("shared_token_ciphered", sharedTokenCiphered)
        put("smart_colective", if (isSmart) 1 else 0)
        put("user_id", userId)
    }

    /**
     * The positional arguments must follow the PersistedUser constructor order. user_pb and
     * smart_colective read as true only when exactly 1, so a stored 0 or any other value gives
     * false. The type doc code is turned back into a UserLoginType with findByType. The first five
     * columns use getColumnIndexOrThrow, which throws IllegalArgumentException if the cursor lacks
     * them.
     */
    private fun Cursor.toPersistedUser() = PersistedUser(
        UserLoginType.findByType(getString(getColumnIndexOrThrow("user_type_doc"))),
        getString(getColumnIndexOrThrow("user_login")),
        getString(getColumnIndexOrThrow("user_environment_name")),
        getString(getColumnIndexOrThrow("touch_token_ciphered")),
        getString(getColumnIndexOrThrow("shared_token_ciphered")),
        getString(getColumnIndex("channel_frame")),
        getInt(getColumnIndex("user_pb")) == 1,
        getString(getColumnIndex("name")),
        getString(getColumnIndex("bdp_code")),
        getString(getColumnIndex("com_code")),
        getInt(getColumnIndex("smart_colective")) == 1,
        getString(getColumnIndex("user_id"))
    ).also {
        // Only a marker is logged; the user carries login data and ciphered tokens.
        Logger2.log(tag, "Persisted user loaded")
    }
}
