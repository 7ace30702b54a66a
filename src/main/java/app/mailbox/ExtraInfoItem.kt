/*
 * Pairs an Int title with a mailbox item action.
 */
package app.mailbox

data class ExtraInfoItem(
    val title: Int,
    val action: MailboxItemAction
)
