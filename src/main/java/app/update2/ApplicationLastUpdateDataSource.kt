/*
 * Stores and reads two persistent values through the injected CacheStore: the last recorded app
 * update time and a flag saying whether the app was just updated. Each value has its own fixed
 * key, so each setter overwrites what its matching getter returns. ApplicationUpdateDetectorImpl
 * writes both values during its update check and reads them back.
 */
package app.update2

import app.cache2.CacheStore
import injection.config.AppScope
import app.update.ApplicationLastUpdate
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

@AppScope
class ApplicationLastUpdateDataSource(
    private val dataRepository: CacheStore,
) {

    fun getLastUpdateTime(): ApplicationLastUpdate? {
        return dataRepository.load(
            ApplicationLastUpdate::class.java,
            DEFAULT_APP_UPDATED_TIME_KEY
        )
    }

    /**
     * The result is nullable, so callers must handle null; isUpdateRequired treats a null as
     * false.
     */
    fun getRecentlyUpdated(): Boolean? {
        return dataRepository.load(
            Boolean::class.java,
            DEFAULT_APP_JUST_UPDATED_KEY
        )
    }

    fun setRecentlyUpdated(recentlyUpdated: Boolean) {
        dataRepository.put(
            recentlyUpdated,
            PersistentCache(),
            StoragePolicy.PERSISTENT,
            key = DEFAULT_APP_JUST_UPDATED_KEY
        )
    }

    fun setLastUpdateTime(lastUpdate: ApplicationLastUpdate) {
        dataRepository.put(
            lastUpdate,
            PersistentCache(),
            StoragePolicy.PERSISTENT,
            key = DEFAULT_APP_UPDATED_TIME_KEY
        )
    }

    companion object {
        private const val DEFAULT_APP_UPDATED_TIME_KEY = "DEFAULT_APP_UPDATED_TIME_KEY"
        private const val DEFAULT_APP_JUST_UPDATED_KEY = "DEFAULT_APP_JUST_UPDATED_KEY"
    }
}
