package notification.inbox

/**
 * The header above the pushes of one day; date is the label GaldaTorMapper gives the day
 * ("today", "yesterday" or the date itself), shown as is by DateItem. Declared nowhere in the
 * first commit; written from GaldaTorMapper, DateItem and the inbox list's keys.
 */
data class DateHeaderItem(val date: String) : InboxItem
