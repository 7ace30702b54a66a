/*
 * Maps transfer account models to display items: each item gets a masked number, available funds
 * formatted as text, and a selected flag.
 */
package app.accounts.mapping2

import app.accounts2.BankAccountItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import amountformat.formatAmount

class AccountItemMapper {

    /**
     * Selection is by equality, so a null selectedAccount leaves every item unselected, and an
     * empty list gives an empty result.
     */
    fun toAccountItems(accounts: List<TransferBankAccountModel>, selectedAccount: TransferBankAccountModel?): List<BankAccountItem> {
        // Masking keeps only the last four characters, so "12345678" becomes "*5678"; a shorter
        // number is kept whole after the asterisk.
        return accounts.map { account ->
            BankAccountItem(
                id = account.id,
                name = account.name,
                number = "*${account.number.takeLast(4)}",
                availableFunds = account.availableFunds.formatAmount(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString(),
                isSelected = account == selectedAccount,
            )
        }
    }

    companion object
}
