/*
 * A contactless payment list entry; activateText is nullable, unlike the other texts, and the
 * entry holds its card model.
 */
package app.blik.items

import contactless.state.ContactlessCardModel

data class ContactlessPaymentContentItem(
    val name: CharSequence,
    val description: CharSequence,
    val selectText: CharSequence,
    val activateText: CharSequence?,
    val model: ContactlessCardModel
) : ContactlessPaymentItem
