/*
 * Keeps the business data as one MyBusinessData entry under a fixed key in the injected
 * CacheStore. saveProfile replaces only the profile within that entry, and clear deletes the
 * entry.
 */
package app.mybusiness.mapper

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.mybusiness.data.dto.MyBusinessProfileDTO
import javax.inject.Inject
import javax.inject.Singleton
import mybusiness.MyBusinessData

@Singleton
class MyBusinessLocalDataSource @Inject
constructor(
    private val dataRepository: CacheStore
) {
    companion object {
        private const val KEY_MY_BUSINESS_DATA = "KEY_MY_BUSINESS_DATA"
    }

    // Falls back to a fresh MyBusinessData when nothing is stored; that fallback is not written
    // back.
    val data: MyBusinessData
        get() = dataRepository.load(
            MyBusinessData::class.java,
            KEY_MY_BUSINESS_DATA
        )
            ?: MyBusinessData()

    fun saveProfile(businessProfile: MyBusinessProfileDTO) {
        // Read-modify-write: other fields of the stored data are kept and only the profile is
        // replaced.
        saveData(data.copy(profile = businessProfile))
    }

    @Synchronized
    private fun saveData(value: MyBusinessData) {
        dataRepository.put(
            entity = value,
            version = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            KEY_MY_BUSINESS_DATA,
        )
    }

    // After this, data returns the fallback value until saveProfile stores a new entry.
    fun clear() {
        dataRepository.remove(KEY_MY_BUSINESS_DATA)
    }
}
