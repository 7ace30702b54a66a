/*
 * Converts BLIK bank accounts into list items for choosing an account, with a masked number,
 * formatted funds and a flag on the item that matches the chosen account.
 */
package accountselection

import app.accounts2.BankAccountItem
import blik2.BlikBankAccountModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import app.common.view.formatAmountText

class AccountSelectionMapper {
    fun buildAccountItems(
        accounts: List<BlikBankAccountModel>,
        selectedAccount: BlikBankAccountModel
    ): List<BankAccountItem> = accounts.map {
        // An account number ending in 1234 is shown as *1234, and a number shorter than four
        // characters is kept whole. isSelected uses equals, so every account equal to
        // selectedAccount is marked.
        BankAccountItem(
            id = it.id,
            name = it.name,
            number = "*" + it.number.takeLast(4),
            availableFunds = it.availableFunds.formatAmountText(
                typeFormat = TypeFormat.DEFAULT,
                currencyFormat = CurrencyFormat.TEXT
            ).toString(),
            isSelected = it == selectedAccount,
        )
    }

    companion object
}
