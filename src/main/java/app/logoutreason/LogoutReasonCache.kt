/*
 * Holds at most one LogoutReason in the shared CacheStore under a fixed key. save overwrites any
 * earlier value with volatile storage, getLogoutReason returns null when nothing is stored, and
 * clear removes the entry. Being app-scoped, every caller sees the same stored reason.
 */
package app.logoutreason

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.model.logout.LogoutReason
import javax.inject.Inject

@AppScope
class LogoutReasonCache @Inject constructor(private val dataRepository: CacheStore) {

    fun getLogoutReason(): LogoutReason? {
        return dataRepository.load(LogoutReason::class.java, LOGOUT_REASON_KEY)
    }

    fun clear() {
        dataRepository.remove(LOGOUT_REASON_KEY)
    }

    fun save(logoutReason: LogoutReason) {
        // A fresh VersionCache is passed on each save, and VOLATILE is the storage policy.
        dataRepository.put(logoutReason, VersionCache(), StoragePolicy.VOLATILE, LOGOUT_REASON_KEY)
    }

    companion object {
        private const val LOGOUT_REASON_KEY = "LOGOUT_REASON_KEY"
    }
}
