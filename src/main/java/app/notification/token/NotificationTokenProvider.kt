package app.notification.token

/**
 * An interface that manages some of the data related to push notifications.
 */
interface NotificationTokenProvider {

    /**
     * Stores the received push token.
     *
     * @param notificationToken: the token to be saved.
     */
    fun saveNotificationToken(notificationToken: String)

    /**
     * Obtains the stored push token.
     */
    fun getNotificationToken(): String
}
