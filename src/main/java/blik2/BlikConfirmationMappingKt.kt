/*
 * Maps a transaction model to a confirmation model by passing amount, merchantId and time through
 * unchanged.
 */
package blik2

import com.calnono.one.pl.blik.domain.model.BlikTransactionModel

fun BlikTransactionModel.toConfirmationModel(): BlikConfirmationModel {
    return BlikConfirmationModel(
        amount = amount,
        merchantId = merchantId,
        time = time
    )
}
