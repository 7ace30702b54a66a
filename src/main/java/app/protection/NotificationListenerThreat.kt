package app.protection

/**
 * Holder for threats which occurred with notification listener.
 */
data class NotificationListenerThreat(
    val packageName: String
) : BaseHolder()
