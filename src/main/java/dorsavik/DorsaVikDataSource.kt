/*
 * Keeps a single DorsaVikType in the CacheStore under one fixed key. Saving writes it with a fresh
 * VersionCache and volatile storage, and loading fetches it back with takeAndRemove.
 */
package dorsavik

import app.cache2.CacheStore
import app.storage.takeAndRemove
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.type.session.DorsaVikType

/**
 * One instance is shared across the app scope.
 */
@injection.config.AppScope
class DorsaVikDataSource (
    private val dataRepository: CacheStore
) {
    /**
     * Reads the value that saveDorsaVikType stored under RELOAD_SESSION_KEY.
     */
    fun loadDorsaVikType() : DorsaVikType {
        // The !! throws NullPointerException when takeAndRemove returns null, so callers should
        // save before loading.
        return dataRepository.takeAndRemove(DorsaVikType::class.java, RELOAD_SESSION_KEY)!!
    }

    /**
     * Writes under the same key that loadDorsaVikType reads, which keeps the two paired.
     */
    fun saveDorsaVikType(dorsaVikType: DorsaVikType) {
        dataRepository.put(dorsaVikType, VersionCache(), StoragePolicy.VOLATILE,
            RELOAD_SESSION_KEY)
    }

    companion object {
        private const val RELOAD_SESSION_KEY = "RELOAD_SESSION_KEY"
    }
}
