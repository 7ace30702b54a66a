package notifications2

/**
 * Unread notification counts: the total as the server sent it and one count per category code.
 */
data class NotificationsCounts(
    val totalCount: Int,
    val notificationCount: List<NotificationCategoryCount>,
)

data class NotificationCategoryCount(
    val count: Int,
    val category: String,
)
