/*
 * Holds transfer values for display; the debit account and transfer date may be null.
 */
package charity

import elrara.BelsaFenBankAccountModel
import java.math.BigDecimal
import java.util.Date

data class BelsaFenUiModel(
  val amount: BigDecimal,
  val debitAccount: BelsaFenBankAccountModel?,
  val creditAccountNumber: String,
  val recipientName: String,
  val title: String,
  val transferDate: Date?,
)
