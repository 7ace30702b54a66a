/*
 * Converts split-payment bank accounts into display items, one per input account and in the same
 * order. Each item carries the account's id and name, a masked account number, and available funds
 * formatted as text with the default type format and text currency format.
 */
package zus.accounts

import format.account.maskAccount
import app.accounts2.BankAccountItem
import app.common.view.formatAmountText as formatAmountWith
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import app.sendmoney.models.SplitPaymentBankAccountModel

class AccountItemMapper {

    fun mapAccounts(accounts: List<SplitPaymentBankAccountModel>, selectedAccount: SplitPaymentBankAccountModel?): List<BankAccountItem> =
        accounts.map {
            BankAccountItem(
                id = it.id,
                name = it.name,
                number = it.maskAccount(),
                availableFunds = it.availableFunds.formatAmountWith(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString(),
                isSelected = it == selectedAccount
            )
        }
}
