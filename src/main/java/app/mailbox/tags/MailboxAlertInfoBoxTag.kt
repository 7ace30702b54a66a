package app.mailbox.tags

/**
 * Mailbox Alert Info Box Tag.
 *
 * @property descriptionAlertInfoBox description tag for alert info box component.
 */
data class MailboxAlertInfoBoxTag(
    val descriptionAlertInfoBox: String = "_mailboxListItemAlertInfoBox"
)
