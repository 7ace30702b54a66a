/*
 * Converts between persisted_user rows and PolandPersistedUser objects, using the table's column
 * names for cursor lookups and ContentValues keys.
 */
package app.persisteduser

import android.content.ContentValues
import android.database.Cursor
import app.usersession.PolandPersistedUser

object PersistedUserMapper {

    /**
     * Columns are found by name, so a missing column throws IllegalArgumentException. A flag reads
     * as true only when its stored integer is exactly 1.
     */
    @JvmStatic
    fun fromCursor(cursor: Cursor) = PolandPersistedUser(
        cursor.getString(cursor.getColumnIndexOrThrow("username_id")),
        cursor.getString(cursor.getColumnIndexOrThrow("environment_name")),
        cursor.getString(cursor.getColumnIndexOrThrow("user_alias")),
        cursor.getString(cursor.getColumnIndexOrThrow("context")),
        cursor.getInt(cursor.getColumnIndexOrThrow("is_biometric_active")) == 1,
        cursor.getInt(cursor.getColumnIndexOrThrow("is_auto_login_active")) == 1
    )

    // The username itself is not written; the key column always holds an empty string.
    @JvmStatic
    fun toContentValues(user: PolandPersistedUser) = ContentValues().apply {
        put("username_id", "")
        put("environment_name", user.environmentName)
        put("user_alias", user.userAlias)
        put("context", user.contextName)
        // Booleans are written as 1 or 0, which matches the == 1 test in fromCursor.
        put("is_biometric_active", if (user.isBiometricActive) 1 else 0)
        put("is_auto_login_active", if (user.isAutologinActive) 1 else 0)
    }
}
