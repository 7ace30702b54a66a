/*
 * Turns a list of bank account models into display items for an account picker, masking each
 * account number, formatting available funds as currency text and flagging the one selected
 * account.
 */
package accounts.mapper

import app.accounts2.BankAccountItem
import app.common.view.formatAmountText as toFormattedAmount
import app.sme.model.PelbeDexBankAccountModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat

class AccountItemMapper {
    fun toItems(accounts: List<PelbeDexBankAccountModel>, selectedAccount: PelbeDexBankAccountModel): List<BankAccountItem> {
        // Input order is kept; the number keeps only its last four characters, so "12345678"
        // becomes "*5678" and a shorter number is kept whole. isSelected uses data equality, so
        // every account equal to selectedAccount is flagged.
        return accounts.map { account ->
            BankAccountItem(
                id = account.id,
                name = account.name,
                number = "*" + account.number.takeLast(4),
                availableFunds = account.availableFunds.toFormattedAmount(
                    TypeFormat.DEFAULT,
                    CurrencyFormat.TEXT
                ).toString(),
                isSelected = account == selectedAccount
            )
        }
    }

    companion object
}
