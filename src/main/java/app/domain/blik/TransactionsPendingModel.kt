/*
 * Wraps pending BLIK BTS transactions; callers must handle a null list as well as an empty one.
 */
package app.domain.blik

import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel

data class TransactionsPendingModel(
    val transactions: List<BlikBtsTransactionModel>?
)
