package app.notifications.inbox.model

/**
 * The filter of a notification-inbox page as NotificationsFilterRequestMapper builds it: the
 * device id, the category and status names, the push to start from (none for the first page)
 * and the page size. GaldaTorRepositoryImpl resolves the URL by deviceId and passes the rest as
 * the call's parameters.
 */
data class NotificationsFilterRequest(
    val deviceId: String,
    val categories: List<String>,
    val statuses: List<String>,
    val pushId: Long?,
    val pageSize: Int
)
