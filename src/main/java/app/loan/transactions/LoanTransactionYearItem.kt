/*
 * A loan transaction list entry that is also a HeaderItem, carrying a date and exposing its
 * transaction id as id.
 */
package app.loan.transactions

import filteritems.HeaderItem
import java.util.Date

class LoanTransactionYearItem(private val transactionId: String, val date: Date) :
    HeaderItem, LoanTransactionItem(){

    override val id: String
        get() = transactionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanTransactionYearItem) return false
        if (transactionId != other.transactionId) return false
        return date == other.date
    }

    override fun hashCode(): Int {
        // Computes 31 times the id hash plus the date hash, over the same two fields that equals
        // compares.
        return transactionId.hashCode() * 31 + date.hashCode()
    }

    override fun toString(): String {
        return "LoanTransactionYearItem(id=$transactionId, date=$date)"
    }
}
