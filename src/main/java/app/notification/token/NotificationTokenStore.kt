/*
 * Keeps the push token in a persistent cache under one fixed key.
 */
package app.notification.token

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

/**
 * An implementation of [NotificationTokenProvider]
 * used to store the data related to push notifications.
 *
 */
class NotificationTokenStore(
    private val dataRepository: CacheStore
) : NotificationTokenProvider {

    /**
     * A missing entry becomes an empty string, which NotificationTokenRepository treats as no
     * token to send.
     */
    override fun getNotificationToken(): String =
        dataRepository.load(String::class.java, NOTIFICATION_TOKEN_KEY).orEmpty()

    /**
     * Writes under the same key that the getter reads.
     */
    override fun saveNotificationToken(notificationToken: String) =
        dataRepository.put(notificationToken, PersistentCache(), StoragePolicy.PERSISTENT, NOTIFICATION_TOKEN_KEY)

}

/**
 * The single key shared by the read and the write.
 */
private const val NOTIFICATION_TOKEN_KEY = "NotificationTokenKey"
