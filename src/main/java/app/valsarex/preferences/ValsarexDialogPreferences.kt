/*
 * Persists one dialog's don't-show-again flag in a CacheStore as the string "true" or "false"
 * under a fixed key, with persistent storage policy.
 */
package app.valsarex.preferences

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

class ValsarexDialogPreferences(
    private val dataRepository: CacheStore
) {

    companion object {
        private const val VALSAREX_DONT_SHOW_AGAIN_KEY = "VALSAREX_DONT_SHOW_AGAIN_KEY"
    }

    /**
     * The read yields true when the key is absent. If reading throws, true is written back, so the
     * next read finds a valid stored value.
     */
    fun getDontShowAgain(): Boolean = try {
        readDontShowAgain(dataRepository)
    } catch (exception: Exception) {
        // An unreadable stored value is replaced by true
        saveDontShowAgain(dataRepository, true)
        true
    }

    /**
     * Writes false, the only place this class turns the flag off.
     */
    fun clearDontShowAgain(): Unit = saveDontShowAgain(dataRepository, false)

    private fun readDontShowAgain(dataRepository: CacheStore): Boolean {
        // toBooleanStrict accepts only exactly "true" or "false". A value such as "True" throws,
        // and getDontShowAgain catches that.
        return dataRepository.load(String::class.java, VALSAREX_DONT_SHOW_AGAIN_KEY)?.toBooleanStrict() ?: true
    }

    private fun saveDontShowAgain(dataRepository: CacheStore, value: Boolean) {
        dataRepository.put(
            data = value.toString(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = VALSAREX_DONT_SHOW_AGAIN_KEY,
            cache = VersionCache()
        )
    }
}
