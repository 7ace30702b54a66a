/*
 * Turns the transfer form's UI model into the transaction model sent for a transfer, pairing the
 * amount with the configured currency.
 */
package charity

import com.calnono.one.domain.model.common.AmountModel
import currency.format.CurrencyFormatOptions
import transfer.IxteFenTransactionModel as TransferTransactionModel
import zus.transfer.IxteFenUiModel

class BelsaFenMapper(private val coreConfig: CurrencyFormatOptions) {

    fun createRequest(
        belsaFenUiModel: IxteFenUiModel,
        username: String,
        scaSkipped: Boolean
    ): TransferTransactionModel {
        // The arguments are positional, so their order must match the constructor of
        // IxteFenTransactionModel. A recipientId that is not a whole number, such as "" or "12a",
        // becomes 0. An unparseable recipientAccountType becomes 80.
        return TransferTransactionModel(
            AmountModel(belsaFenUiModel.amount, coreConfig.currencyModel),
            belsaFenUiModel.debitAccount,
            belsaFenUiModel.creditAccountNumber,
            belsaFenUiModel.recipientId.toIntOrNull() ?: 0,
            belsaFenUiModel.recipientName,
            belsaFenUiModel.recipientAccountType.toIntOrNull() ?: 80,
            belsaFenUiModel.recipientTrusted,
            belsaFenUiModel.title,
            belsaFenUiModel.transferDate,
            username,
            scaSkipped
        )
    }

}
