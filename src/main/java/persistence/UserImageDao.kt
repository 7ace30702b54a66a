/*
 * Reads, saves and deletes the stored image for a user id in table_user_image through the shared
 * PfmDatabaseHelper. Each operation opens the database on its own, and lookups and deletes filter
 * on user_id with a bound argument rather than string concatenation. Saving maps the DTO to its
 * two columns and replaces any row that conflicts on a key.
 */
package persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.database.PfmDatabaseHelper
import injection.config.AppScope
import userimage.UserImageDTO

@AppScope
class UserImageDao(
    private val persistenceDatabaseHelper: PfmDatabaseHelper
) {

    private val tag = UserImageDao::class.java.simpleName

    private val columns = arrayOf(
        "user_id",
        "image"
    )

    /**
     * Returns the image from the first row matching the id, or null when the id has none; the
     * cursor is closed before returning in both cases.
     */
    fun getUserImage(userId: String): UserImageDTO? {
        var userImage: UserImageDTO? = null

        val persistenceDatabase = persistenceDatabaseHelper.openReadableDatabase()
        val cursor =
            persistenceDatabase.query(
                "table_user_image",
                columns,
                "user_id = ?",
                arrayOf(userId),
                null,
                null,
                null
            )

        if (cursor.moveToFirst()) {
            userImage = cursor.toUserImage()
        }

        if (!cursor.isClosed) {
            cursor.close()
        }

        return userImage
    }

    /**
     * Result is true whenever delete completes, since the row count it returns is never negative,
     * even when no image existed for the id.
     */
    fun deleteUserImage(userId: String): Boolean {
        val persistenceDatabase = persistenceDatabaseHelper.openWritableDatabase()
        return persistenceDatabase.delete(
            "table_user_image",
            "user_id = ?",
            arrayOf(userId)
        ) > -1
    }

    fun saveUserImage(userImageDTO: UserImageDTO): Boolean {
        val userImageContentValues = userImageDTO.toContentValues()

        val persistenceDatabase = persistenceDatabaseHelper.openWritableDatabase()
        // Returns false only when insertWithOnConflict reports -1.
        return persistenceDatabase.insertWithOnConflict(
            "table_user_image", null,
            userImageContentValues, SQLiteDatabase.CONFLICT_REPLACE
        ) > -1
    }

    private fun UserImageDTO.toContentValues() = ContentValues().apply {
        put("user_id", userId)
        put("image", image)
    }

    /**
     * Throws IllegalArgumentException if either column is missing from the cursor.
     */
    private fun Cursor.toUserImage() = UserImageDTO(
        userId = getString(getColumnIndexOrThrow("user_id")),
        image = getString(getColumnIndexOrThrow("image")),
    )
}
