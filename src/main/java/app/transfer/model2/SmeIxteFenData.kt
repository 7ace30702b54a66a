/*
 * Carries a transfer's amount, date, description and recipient choice, with hand-written equals,
 * hashCode and toString that cover all six fields the way a data class would.
 */
package app.transfer.model2

import app.accounts2.BankAccountItem
import java.math.BigDecimal
import java.util.Date

class SmeIxteFenData(
    val amount: BigDecimal?,
    val transferDate: Date?,
    val description: String,
    val recipientSelected: Boolean,
    val recipientName: String,
    val recipientBankAccountItem: BankAccountItem?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmeIxteFenData) return false
        // BigDecimal equality also compares scale, so amounts of 1.0 and 1.00 make two otherwise
        // identical objects unequal.
        if (amount != other.amount) return false
        // Date equality compares the millisecond instant.
        if (transferDate != other.transferDate) return false
        if (description != other.description) return false
        if (recipientSelected != other.recipientSelected) return false
        if (recipientName != other.recipientName) return false
        if (recipientBankAccountItem != other.recipientBankAccountItem) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals in the same order, multiplying by 31 and using 0 for
        // nulls, so equal objects get equal hashes.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (transferDate?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + recipientSelected.hashCode()
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + (recipientBankAccountItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmeIxteFenData(amount=$amount, transferDate=$transferDate, description=$description, " +
                "recipientSelected=$recipientSelected, recipientName=$recipientName, " +
                "recipientBankAccountItem=$recipientBankAccountItem)"
    }
}
