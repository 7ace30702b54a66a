package transfer.model3

import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import java.math.BigDecimal
import java.util.Date

/**
 * Same fields as PelbeDexUiModelNew, but debitAccount holds a TransferBankAccountModel instead.
 */
data class IxteFenUiModelNew(
    val debitAccount: TransferBankAccountModel?,
    val recipientId: String,
    val recipientName: String,
    val recipientTrusted: Boolean,
    val recipientAccountType: String,
    val recipientAccountNumber: String,
    val amount: BigDecimal,
    val title: String,
    val transferDate: Date?,
)
