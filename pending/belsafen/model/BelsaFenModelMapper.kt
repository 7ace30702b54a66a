/*
 * Converts the transfer form's UI model into a TransferTransactionModel. The currency comes from
 * the injected format options, not from the UI model. Numeric ids arrive as strings and are parsed
 * with fixed fallbacks.
 */
package belsafen.model

import com.calnono.one.domain.model.common.AmountModel
import currency.format.CurrencyFormatOptions
import transfer.TransferTransactionModel
import zus.transfer.IxteFenUiModel

class BelsaFenModelMapper(private val coreConfig: CurrencyFormatOptions) {

  /**
   * A recipientId of "12a" fails toIntOrNull and gives bankType 0, while an unparsable
   * recipientAccountType gives creditBankType 80. The username is placed in scaToken and
   * scaSkipped in samlSkipFlag.
   */
  fun toDomainModel(
    belsaFenUiModelNew: IxteFenUiModel,
    username: String,
    scaSkipped: Boolean
  ): TransferTransactionModel = TransferTransactionModel(
    amount = AmountModel(belsaFenUiModelNew.amount, coreConfig.currency),
    debitAccount = belsaFenUiModelNew.debitAccount,
    creditAccount = belsaFenUiModelNew.recipientAccountNumber,
    bankType = belsaFenUiModelNew.recipientId.toIntOrNull() ?: 0,
    creditAlias = belsaFenUiModelNew.recipientName,
    creditBankType = belsaFenUiModelNew.recipientAccountType.toIntOrNull() ?: 80,
    creditTrusted = belsaFenUiModelNew.recipientTrusted,
    description = belsaFenUiModelNew.title,
    effectiveDate = belsaFenUiModelNew.transferDate,
    scaToken = username,
    samlSkipFlag = scaSkipped,
  )

  companion object

}
