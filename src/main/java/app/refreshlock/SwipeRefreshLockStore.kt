/*
 * Keeps the time of the last swipe-to-refresh in the cache store, under one fixed key with a
 * volatile storage policy. Reading lockTime takes the stored value and removes it, so each stored
 * time can be read only once. A second read, or a read before any setLockTime, yields NO_REFRESH,
 * which is 0.
 */
package app.refreshlock

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.storage.takeAndRemove
import app.timelock.LockTimed

@AppScope
@ContributesBinding(AppScope::class)
class SwipeRefreshLockStore constructor(private val dataRepository: CacheStore) : LockTimed {

    /**
     * The time on which a refresh was done
     */
    override val lockTime: Long
        get() = dataRepository.takeAndRemove(Long::class.javaObjectType, SWIPE_TO_REFRESH_TIME_LOCK_KEY) ?: NO_REFRESH
    override fun setLockTime(lockTime: Long) {
        dataRepository.put(lockTime, VersionCache(), StoragePolicy.VOLATILE, SWIPE_TO_REFRESH_TIME_LOCK_KEY)
    }

    companion object {
        private const val SWIPE_TO_REFRESH_TIME_LOCK_KEY = "SWIPE_TO_REFRESH_TIME_LOCK_KEY"
        private const val NO_REFRESH = 0L
    }
}
