package notification.inbox

/**
 * Inbox banner holding a text resource id and an optional content-description resource id.
 */
data class NotificationInboxInfoBannerItem(val textId: Int, val contentDescriptionId: Int? = null): InboxItem
