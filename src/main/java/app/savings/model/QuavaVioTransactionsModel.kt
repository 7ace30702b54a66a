package app.savings.model

import com.calnono.one.domain.model.common.AmountModel

/**
 * This model represents a collection of transactions in a saving product.
 *
 * @property transactions a collection of transactions
 * @property next cursor token
 */
data class QuavaVioTransactionsModel(
    val transactions: List<SavingTransactionModel>,
    val next: String? = null,
    val pending: AmountModel? = null,
    val filter: QuavaVioTransactionFilterModel? = null
) {
    /**
     * Only the first transaction is checked: more data is reported when next is set, or when that
     * transaction carries a toDate or an operationLP.
     */
    fun hasMoreData(): Boolean {
        return this.next != null || this.transactions.first().toDate != null || this.transactions.first().operationLP != null
    }
}
