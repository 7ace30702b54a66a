/*
 * Transaction row of the loan list whose equality and hash use only id, overriding the data class
 * defaults.
 */
package app.loan.transactions

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class LoanTransactionRowItem(
    override val id: String,
    val alias: String?,
    val amount: AmountModel?,
    val concept: String?,
    val showSeparator: Boolean,
    val tag: String? = null,
    val date: Date? = null
) : LoanTransactionItem() {

    // Rows are compared by id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LoanTransactionRowItem
        // Two rows with the same id but a different amount, concept or date still compare equal.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
