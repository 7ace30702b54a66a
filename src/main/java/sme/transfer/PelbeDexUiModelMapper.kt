package sme.transfer

import app.sme.model.toDomainModel
import transfer.model3.IxteFenUiModelNew

/**
 * Copies every field unchanged; only debitAccount is converted, and a null account stays null.
 */
fun PelbeDexUiModelNew.toIxteFenUiModel(): IxteFenUiModelNew = IxteFenUiModelNew(
    debitAccount = debitAccount?.toDomainModel(),
    recipientId = recipientId,
    recipientName = recipientName,
    recipientTrusted = recipientTrusted,
    recipientAccountType = recipientAccountType,
    recipientAccountNumber = recipientAccountNumber,
    amount = amount,
    title = title,
    transferDate = transferDate,
)
