/*
 * Picks the transaction with the largest trnId, or null for an empty list.
 */
package app.domain.blik

import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel

fun List<BlikBtsTransactionModel>.findMaxTransaction(): BlikBtsTransactionModel? =
    maxByOrNull { it.trnId }
