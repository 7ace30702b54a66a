/*
 * Turns bank account models into list items. The mapper masks each number, formats the available
 * funds as text, and marks the item equal to the selected account.
 */
package app.account.mapper

import app.accounts2.BankAccountItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import app.common.view.formatAmountText
import selveria.SelveRiaBankAccountModel

class AccountMapper {
    fun mapAccounts(
        accounts: List<SelveRiaBankAccountModel>,
        selectedAccount: SelveRiaBankAccountModel?
    ): List<BankAccountItem> = accounts.map {
        BankAccountItem(
            id = it.id,
            name = it.name,
            number = "*${it.number.takeLast(4)}",
            availableFunds = it.availableFunds.formatAmountText(
                TypeFormat.DEFAULT,
                CurrencyFormat.TEXT
            ).toString(),
            isSelected = it == selectedAccount
        )
    }

    companion object
}
