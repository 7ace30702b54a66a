package app.mailbox.tags

/**
 * Mailbox List Item Tag.
 *
 * @property descriptionList description tag for mailbox list item.
 */
data class MailboxListItemTag(
    val descriptionList: String = "_mailboxListItem",
    val descriptionListIcon: String = "_mailboxListItem_icon",
    val descriptionListTitle: String = "_mailboxListItem_title",
    val descriptionListBox: String = "_mailboxListItem_box",
    val descriptionListDescription: String = "_mailboxListItem_description",
    val descriptionListArrow: String = "_mailboxListItem_arrow"
)
