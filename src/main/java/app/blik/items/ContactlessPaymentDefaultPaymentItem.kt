/*
 * A contactless payment list entry for the default payment card, with texts for enabling and
 * disabling it, a flag for whether disabling is allowed, and the card model.
 */
package app.blik.items

import contactless.state.ContactlessCardModel

data class ContactlessPaymentDefaultPaymentItem(
    val defaultPaymentHeaderText: CharSequence,
    val description: CharSequence,
    val enableText: CharSequence,
    val disableText: CharSequence,
    val canBeDisabled: Boolean,
    val model: ContactlessCardModel

) : ContactlessPaymentItem
