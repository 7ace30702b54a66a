package notification.inbox

/**
 * One row of the notification inbox: a push (GaldaTorPushItem), a date header (DateHeaderItem), the
 * empty state or an info banner. Declared nowhere in the first commit; written from its
 * implementers and GaldaTorMapper, which builds the list.
 */
interface InboxItem
