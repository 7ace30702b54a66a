/*
 * Renders a split-payment bank account as a masked number, or its available funds as amount text.
 */
package format.account

import app.common.view.formatAmountText
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat

/**
 * A number shorter than four characters is kept whole after the asterisk.
 */
fun SplitPaymentBankAccountModel.maskAccount() =
    "*" + number.takeLast(4)

fun SplitPaymentBankAccountModel.formatAccount() =
    availableFunds.formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()
