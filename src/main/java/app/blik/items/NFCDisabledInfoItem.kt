/*
 * A contactless payment list entry with a description and an action text.
 */
package app.blik.items

data class NFCDisabledInfoItem(
    val descriptionText: CharSequence,
    val actionText: CharSequence
): ContactlessPaymentItem
