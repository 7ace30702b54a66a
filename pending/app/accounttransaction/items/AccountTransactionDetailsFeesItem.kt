/*
 * Detail row that pairs a title and an optional share title with a fee, a tag and a callback for
 * clicks on the fees; it is one of the AccountTransactionItem row variants.
 */
package app.accounttransaction.items

data class AccountTransactionDetailsFeesItem(
    override val title: String,
    override val shareTitle: String? = null,
    val tag: String,
    val fee: AccountTransactionFee,
    val onFeesClicked: () -> Unit
) : AccountTransactionItem {

    // Tag and click handler are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact runtime class match, so null or any other item variant compares
        // unequal.
        if (javaClass != other?.javaClass) return false

        other as AccountTransactionDetailsFeesItem

        if (title != other.title) return false
        if (shareTitle != other.shareTitle) return false
        // Once title and share title match, the fee decides the result.
        if (fee != other.fee) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (shareTitle?.hashCode() ?: 0)
        result = 31 * result + fee.hashCode()
        result = 31 * result + onFeesClicked.hashCode()
        return result
    }
}
