package app.mailbox.tags

/**
 * Mailbox Extra Info Info Tag.
 *
 * @property descriptionExtraInfo description tag for Extra info in mailbox item.
 * @property descriptionExtraInfoActionLink descripton tag for Extra Info action link in mailbox item.
 */
data class MailboxExtraInfoTag(
    val descriptionExtraInfo: String = "_mailboxListItemExtraInfo",
    val descriptionExtraInfoActionLink: String = "_mailboxListItemExtraInfo_actionLink"
)
