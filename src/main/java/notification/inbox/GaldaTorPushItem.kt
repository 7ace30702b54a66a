package notification.inbox

/**
 * Inbox row for one push message, identified by pushId, with read state and spacer flag.
 */
data class GaldaTorPushItem(
    val title: CharSequence,
    val dateTime: CharSequence,
    val icon: Int,
    val unread: Boolean,
    val pushId: String,
    val showSpacer: Boolean,
) : InboxItem
