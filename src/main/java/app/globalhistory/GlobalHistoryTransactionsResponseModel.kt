/*
 * Wraps one page of history transactions together with the pagingLast value returned with them.
 */
package app.globalhistory

data class GlobalHistoryTransactionsResponseModel(
    val transactions: List<GlobalHistoryTransactionResult>,
    val pagingLast: String?
)
