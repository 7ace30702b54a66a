/*
 * A contactless payment list entry with only a header and a message.
 */
package app.blik.items

data class ContactlessPaymentEmptyItem(
    val header: CharSequence,
    val message: CharSequence,
) : ContactlessPaymentItem
