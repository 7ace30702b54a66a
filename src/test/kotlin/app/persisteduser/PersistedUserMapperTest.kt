/*
 * Round-trips a persisted user through the mapper's content values and a cursor, checking that
 * every field but the login survives.
 */
package app.persisteduser

import android.database.MatrixCursor
import app.usersession.PolandPersistedUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistedUserMapperTest {

    @Test
    fun aStoredUserIsReadBackWithItsFlagsButWithoutItsLogin() {
        val values = PersistedUserMapper.toContentValues(PolandPersistedUser("12345678", "PROD", "Anna", "RETAIL", true, false))
        val columns = arrayOf("username_id", "environment_name", "user_alias", "context", "is_biometric_active", "is_auto_login_active")
        // The single row is filled from the content values in the column order above, and
        // moveToFirst puts the cursor on it before the mapper reads it.
        val cursor = MatrixCursor(columns).apply { addRow(columns.map { values.get(it) }); moveToFirst() }
        // The login comes back empty: "12345678" was stored, but "" is expected on the way back.
        assertEquals(PolandPersistedUser("", "PROD", "Anna", "RETAIL", true, false), PersistedUserMapper.fromCursor(cursor))
    }
}
