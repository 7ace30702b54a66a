/*
 * Converts top-up bank account models into display items, one per account and in input order. Each
 * item shows a masked account number and a formatted funds amount, and is flagged when it is the
 * selected account.
 */
package app.accounts2.mapper

import app.accounts2.BankAccountItem
import app.common.view.formatAmountText
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import topup.TopupBankAccountModel

/**
 * Maps [TopupBankAccountModel] domain objects into [BankAccountItem] models.
 */
class AccountSummaryMapper {
    /**
     * An empty list gives an empty result. A null selectedAccount leaves every item unselected.
     */
    fun toSummaryItems(
        accounts: List<TopupBankAccountModel>,
        selectedAccount: TopupBankAccountModel?,
    ): List<BankAccountItem> = accounts.map { account ->
        BankAccountItem(
            id = account.id,
            name = account.name,
            number = "*" + account.number.takeLast(4),
            availableFunds = account.availableFunds.formatAmountText(
                typeFormat = TypeFormat.DEFAULT,
                currencyFormat = CurrencyFormat.TEXT,
            ).toString(),
            isSelected = account == selectedAccount,
        )
    }

    companion object
}
