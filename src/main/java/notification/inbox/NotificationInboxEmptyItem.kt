package notification.inbox

/**
 * Inbox item carrying no data; being a plain class, instances compare by identity.
 */
class NotificationInboxEmptyItem: InboxItem
