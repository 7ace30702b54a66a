/*
 * Shareable detail row with a title, a value and a description plus accessibility texts. Its share
 * text joins the title and the value, and a no-op default stands in when no help callback is
 * passed.
 */
package app.accounttransaction.items

import share.ShareableItem

data class AccountTransactionDetailsSimpleItem(
    override val title: String,
    val value: String,
    val description: String,
    val contentDescription: String? = null,
    val additionalInfoContentDescription: String,
    override val shareTitle: String? = null,
    val tag: String? = null,
    val onHelpClicked: (() -> Unit) = {}
) : AccountTransactionItem, ShareableItem {
    // Title and value joined by one space: with title "Amount" and value "12.00", the text is
    // "Amount 12.00".
    override val shareableText: String get() = "$title $value"

    // Description and click handler are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact runtime class match, so null and other item variants compare unequal.
        if (javaClass != other?.javaClass) return false

        other as AccountTransactionDetailsSimpleItem

        if (title != other.title) return false
        if (value != other.value) return false
        if (contentDescription != other.contentDescription) return false
        if (additionalInfoContentDescription != other.additionalInfoContentDescription) return false
        if (shareTitle != other.shareTitle) return false
        if (tag != other.tag) return false

        return true
    }

    // Hashes a subset of the fields that equals compares (it leaves out
    // additionalInfoContentDescription), so items that are equal always hash alike.
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (shareTitle?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }
}
