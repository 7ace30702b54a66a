/*
 * Holds one transaction row for an editable list: display strings, keys, a timestamp and the state
 * model.
 */
package app.packages.transactions

import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel

data class PackageTransactionsEditItem(
    val keyId: Long,
    val keyDate: String,
    val title: String,
    val customerName: String,
    val stateName: String,
    val amount: String,
    val timeStamp: Long,
    val state: TransactionStateModel,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copies start
     * unselected.
     */
    var isSelected: Boolean = false
}
