/*
 * Keeps a persistent count of new notifications in a CacheStore under one fixed key. start()
 * removes the entry, each stop() adds one, and pendingCount reads it, with a missing entry read as
 * 0. For example, start() followed by two stop() calls leaves pendingCount at 2.
 */
package app.notifications.push

import app.cache2.CacheStore
import injection.config.AppScope
import app.notifications.push2.PushPollingController
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class NotificationCounterRepositoryImpl(
    private val dataRepository: CacheStore
) : PushPollingController {
    // Clears the stored new-notification counter.
    override fun start() {
        dataRepository.remove(key = NEW_NOTIFICATION_COUNTER_KEY)
    }

    // Increments the stored new-notification counter.
    override fun stop() {
        // A missing entry counts as 0, so the first stop() after start() stores 1.
        val storedNotificationsCount =
            dataRepository.load(Int::class.java, key = NEW_NOTIFICATION_COUNTER_KEY) ?: 0

        // The count is written under a persistent storage policy rather than kept only in memory.
        dataRepository.put(
            data = storedNotificationsCount + 1,
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = NEW_NOTIFICATION_COUNTER_KEY
        )
    }

    /**
     * Reads the store on every access and returns 0 when no counter has been stored.
     */
    override val pendingCount: Int get() =
        dataRepository.load(Int::class.java, key = NEW_NOTIFICATION_COUNTER_KEY) ?: 0

    companion object {
        private const val NEW_NOTIFICATION_COUNTER_KEY = "newNotificationCounterKey"
    }
}
