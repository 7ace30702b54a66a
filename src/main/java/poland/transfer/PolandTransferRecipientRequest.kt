package poland.transfer

import sendmoney.model.SendMoneyAccountModel

/**
 * Request holder to send the transfer recipient data
 */
data class PolandTransferRecipientRequest(
    val originAccount: SendMoneyAccountModel,
    val recipientName: String,
    val countryCode: String,
    val currencyCode: String,
    val recipientAccount: String,
    val isTrustedTransfer: Boolean
)
