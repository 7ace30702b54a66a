/*
 * Holds the display fields of one transaction plus a mutable selection flag.
 */
package transfer.history

import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel

data class EditBasketTransactionItem(
    val keyId: Long,
    val keyDate: String,
    val title: String,
    val customerName: String,
    val stateName: String,
    val amount: String,
    val timeStamp: Long,
    val state: TransactionStateModel
) {
    /**
     * It is declared in the body, so equals, hashCode and copy ignore it, and copy resets it to
     * false.
     */
    var selected: Boolean = false
}
