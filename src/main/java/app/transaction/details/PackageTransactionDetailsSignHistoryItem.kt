/*
 * Holds one entry of a transaction's signing history: who signed, when, and the result. Its equals
 * and hashCode use all four fields, so lists of these entries compare element by element.
 */
package app.transaction.details

class PackageTransactionDetailsSignHistoryItem(
    val signLoginId: Long,
    val signLoginName: String,
    val signDate: String,
    val signResult: String,
) {
    /**
     * Equal only when the type matches and all four fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageTransactionDetailsSignHistoryItem) return false

        if (signLoginId != other.signLoginId) return false
        if (signLoginName != other.signLoginName) return false
        if (signDate != other.signDate) return false
        if (signResult != other.signResult) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = signLoginId.hashCode()
        result = 31 * result + signLoginName.hashCode()
        result = 31 * result + signDate.hashCode()
        result = 31 * result + signResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageTransactionDetailsSignHistoryItem(signLoginId=$signLoginId, signLoginName=$signLoginName, signDate=$signDate, signResult=$signResult)"
    }
}
