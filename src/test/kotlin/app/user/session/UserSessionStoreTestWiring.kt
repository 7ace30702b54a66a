/*
 * Builds a UserSessionStore for Robolectric tests from fixed parts: settings that return each
 * caller's default, DAOs over a PfmDatabaseHelper on the application context, a user id source
 * that always returns "u1", and a feature flag reader that reports every key as off. Callers may
 * pass their own cache or settings.
 */
package app.user.session

import androidx.test.core.app.ApplicationProvider
import app.cache2.CacheStore
import app.cache2.MapCacheStore
import app.config.SettingsStore
import app.database.PfmDatabaseHelper
import app.featureflag.FeatureFlagReader
import persistence.PersistedUserDao
import persistence.UserImageDao
import user.data.UserIdDataSource

/** Settings that answer every key with the caller's default. */
val defaultSettings = object : SettingsStore {
    override fun getString(key: String, defaultValue: String?) = defaultValue
    override fun getInt(key: String, defaultValue: Int?) = defaultValue
    override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>) = defaultValue
    override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
}

/** The user session store of user "u1" over [cache] and Robolectric's database, with no feature flag on. */
fun userSessionStore(cache: CacheStore = MapCacheStore(), settings: SettingsStore = defaultSettings): UserSessionStore {
    // Built on the Robolectric application context with null as its second argument; both DAOs
    // below share this one helper.
    val helper = PfmDatabaseHelper(ApplicationProvider.getApplicationContext(), null)
    return UserSessionStore(
        cache, PersistedUserDao(helper), UserImageDao(helper),
        object : UserIdDataSource {
            override fun fetchUserId() = "u1"
            // Only fetchUserId gives an id; the default id is null.
            override val defaultUserId: String? = null
        },
        settings,
        object : FeatureFlagReader {
            override fun isEnabled(key: String) = false
        }
    )
}
