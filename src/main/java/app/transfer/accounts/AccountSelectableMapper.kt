/*
 * Turns account models into BankAccountItem rows in the same order, with available funds formatted
 * as the balance text. The item at each position is marked selected when it equals
 * selectedAccount.
 */
package app.transfer.accounts

import app.accounts2.BankAccountItem
import elrara.BelsaFenBankAccountModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import amountformat.formatAmount
class AccountSelectableMapper {
    fun toSelectableModels(
        accounts: List<BelsaFenBankAccountModel>,
        selectedAccount: BelsaFenBankAccountModel?,
    ): List<BankAccountItem> {
        // Sized to the input, since every account yields exactly one item.
        val list: MutableList<BankAccountItem> = ArrayList(accounts.size)
        val size = accounts.size
        var i = 0

        while (i < size) {
            val account: BelsaFenBankAccountModel = accounts.get(i)
            val formattedAvailableFunds =
                account.availableFunds.formatAmount(
                    TypeFormat.DEFAULT,
                    CurrencyFormat.TEXT,
                ).toString()
            var formattedBalance = formattedAvailableFunds

            val mappedModel =
                BankAccountItem(
                    account.id,
                    account.name,
                    "*" +
                        account.number.takeLast(4),
                    formattedBalance,
                    account == selectedAccount,
                )

            list.add(mappedModel)

            i++
        }

        return list
    }

    companion object
}
