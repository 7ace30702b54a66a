/*
 * Describes one mailbox entry: Int title, description and icon, an action, optional extras, and a
 * counter starting at zero.
 */
package app.mailbox

data class MailboxItem (
    val title: Int,
    val description: Int,
    val notificationNumberDescription: Int?,
    val icon: Int,
    val action: MailboxItemAction,
    val extraInfo: ExtraInfoItem? = null,
    val alertInfo: String? = null,
    val tag: String = "",
    val notificationsCounter: Int = 0
)
