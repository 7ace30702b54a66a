/*
 * Maps a PelbeDexUiModel into an IxteFenUiModel field by field.
 */
package app.transfer.sme

import app.sme.model.toDomainModel
import zus.transfer.IxteFenUiModel

fun PelbeDexUiModel.toTransferRequest() = IxteFenUiModel(
    amount = amount,
    debitAccount = debitAccount?.let { it.toDomainModel() },
    creditAccountNumber = creditAccountNumber,
    recipientId = recipientId,
    recipientName = recipientName,
    recipientAccountType = recipientAccountType,
    recipientTrusted = recipientTrusted,
    title = title,
    transferDate = transferDate
)
