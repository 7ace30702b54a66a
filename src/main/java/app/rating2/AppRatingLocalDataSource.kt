/*
 * Stores two app-rating values as strings in a CacheStore under fixed private keys: the date of
 * the latest rating request and a running count of successful logins. Dates go through TimeManager
 * with the YYYYMMDD format in both directions. Counts are read, increased by one and written back
 * with persistent storage settings.
 */
package app.rating2

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.manager.datetime.TimeManager
import java.util.Date

class AppRatingLocalDataSource(
    private val timeManager: TimeManager,
    private val dataRepository: CacheStore
) {
    fun getLatestRequestDate(): Date? {
        val requestDate = dataRepository.load(String::class.java, DATA_KEY_LATEST_REQUEST)
        // Returns null when nothing is stored; otherwise the stored string is parsed back with the
        // same format used in saveLatestRequestDate.
        return requestDate?.let { timeManager.parseDate(requestDate, TimeManager.TimeFormat.YYYYMMDD) }
    }

    fun getSuccessfulLoginCount(): Int {
        val loginCount = dataRepository.load(String::class.java, DATA_KEY_SUCCESSFUL_LOGIN)
        // A missing or non-numeric stored value counts as zero, so "abc" gives 0.
        return loginCount?.toIntOrNull() ?: 0
    }

    fun saveLatestRequestDate(date: Date) {
        val requestDate = timeManager.fromDateToString(date, TimeManager.TimeFormat.YYYYMMDD)
        dataRepository.put(
            data = requestDate,
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = DATA_KEY_LATEST_REQUEST
        )
    }

    fun incrementSuccessfulLoginCount() {
        val loginCount = getSuccessfulLoginCount()
        // Starts from getSuccessfulLoginCount, so a missing or unparseable stored value makes the
        // new count 1.
        val newLoginCount = loginCount + 1
        dataRepository.put(
            data = newLoginCount.toString(),
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = DATA_KEY_SUCCESSFUL_LOGIN
        )
    }

    private companion object {
        const val DATA_KEY_LATEST_REQUEST = "AppRatingLocalDataSourcerateTheAppLatestRequest"
        const val DATA_KEY_SUCCESSFUL_LOGIN = "AppRatingLocalDataSourcerateTheAppSuccessfulLogin"
    }

}
