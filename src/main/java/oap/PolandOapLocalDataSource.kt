/*
 * Keeps short-lived OAP data in CacheStore: the current operation model under a version-based
 * cache and a magic code under a time-based cache. Both use volatile storage. Each kind has its
 * own fixed key, so saving one never overwrites the other.
 */
package oap

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.TimeCache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import injection.config.AppScope
import javax.inject.Inject

@AppScope
class PolandOapLocalDataSource @Inject constructor(
    private val dataRepository: CacheStore,
) {

    companion object {
        private const val POLAND_OAP_DATA_KEY = "POLAND_OAP_DATA"

        private const val POLAND_OAP_STORAGE_MAGIC_CODE_KEY = "POLAND_OAP_STORAGE_MAGIC_CODE"

        /**
         * Time limit passed to TimeCache for the magic code: 60,000 ms, which is one minute.
         */
        private const val POLAND_OAP_EXPIRATION_MS = 60_000L
    }

    /**
     * Returns null when no magic code is stored.
     */
    fun getMagicCode(): String? {
        return dataRepository.load(String::class.java, key = POLAND_OAP_STORAGE_MAGIC_CODE_KEY)
    }

    fun getOapData(): PolandPelmeVoModel? {
        return dataRepository.load(PolandPelmeVoModel::class.java, POLAND_OAP_DATA_KEY)
    }

    fun clearMagicCode() {
        dataRepository.remove(POLAND_OAP_STORAGE_MAGIC_CODE_KEY)
    }

    /**
     * Replaces any previous model stored under the same key.
     */
    fun saveOapData(pelmeVoModel: PolandPelmeVoModel) {
        dataRepository.put(
            data = pelmeVoModel,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = POLAND_OAP_DATA_KEY,
        )
    }

    fun saveMagicCode(magicCode: String) {
        dataRepository.put(
            data = magicCode,
            cache = TimeCache(POLAND_OAP_EXPIRATION_MS),
            storagePolicy = StoragePolicy.VOLATILE,
            key = POLAND_OAP_STORAGE_MAGIC_CODE_KEY,
        )
    }
}
