package app.savings.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * This model represents a transaction in a saving product.
 *
 * @property id the identifier of the transaction.
 * @property alias the alias of the transaction.
 * @property transactionAmount the amount of the transaction.
 * @property balance the balance amount of the transaction.
 * @property date the date of the transaction.
 * @property status the status of the transaction.
 * @property operationLP the operation LP identifier of the transaction.
 * @property toDate the to date of the transaction.
 * @property name the name of the transaction.
 */
open class SavingTransactionModel(
    override val id: String,
    val alias: String?,
    val transactionAmount: AmountModel?,
    val balance: AmountModel?,
    val date: Date?,
    val status: String?,
    val operationLP: String?,
    val toDate: String?,
    val name: String?
) : Identifiable {
    /**
     * Equality compares only id, so amounts, dates and status are ignored and two copies of one
     * transaction match. Any subclass instance with the same id also compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SavingTransactionModel) {
            id == other.id
        } else {
            false
        }
    }

    /**
     * Hashes id alone to stay consistent with equals, so sets and map keys keep one entry per id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
