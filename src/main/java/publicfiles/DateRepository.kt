package publicfiles

import android.content.Context
import android.content.SharedPreferences
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

/**
 * A repository interface for storing and retrieving the last modified date of a file from a URL.
 */
interface DateRepository {

    /**
     * Stores the [lastModified] date for a file at the specified [url].
     *
     * @param url The URL of the file.
     * @param lastModified The last modified date of the file. Null if the file has no last modified date.
     */
    fun put(url: String, lastModified: Long?)

    /**
     * Retrieves the last modified date for the file at the specified [url].
     *
     * @param url The URL of the file.
     * @return The last modified date of the file, or null if the file has not been stored or does not have a last modified date.
     */
    fun get(url: String): Long?

    /**
     * A [DateRepository] implementation backed by shared preferences.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class SharedPreferencesDateRepository(context: Context) : DateRepository {

        // One private preferences file holds every URL, with the URL itself as the key.
        private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(PUBLIC_FILES_REQUEST_DATES, Context.MODE_PRIVATE)

        override fun put(url: String, lastModified: Long?) {
            // Null is written as the sentinel -1, which get maps back to null. A real timestamp of
            // -1 therefore reads back as "never stored".
            sharedPreferences.edit().putLong(url, lastModified ?: -1).apply()
        }

        override fun get(url: String): Long? {
            // An unknown URL also falls back to -1, so it is treated the same as a stored null.
            val lastModified: Long = sharedPreferences.getLong(url, -1)
            return if (lastModified == -1L) null else lastModified
        }

        private companion object {
            private const val PUBLIC_FILES_REQUEST_DATES = "public_files_request_dates"
        }
    }
}
