package app.lorroren.summary

import app.lorroren.AccountLorroRenModel as AccountLorroRenItemModel
import app.lorroren.AccountLorroRenListModel
import app.lorroren.CardLorroRenModel as CardLorroRenItemModel
import app.lorroren.CardLorroRenListModel
import app.lorroren.LorroRenProductModel
import app.lorroren.LorroRenProductWrapper
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel

/**
 * Summarizes considering a list of ALL OTHER BANKS model and transform into a wrapper
 *
 * @param products the list of other banks products
 * @return LorroRenProductWrapper containing all information related to other Banks data
 */
fun summarize(products: List<LorroRenProductModel>): LorroRenProductWrapper {
    // If no product has accounts, this stays empty and the currency is built from an empty code.
    var currencyCode = ""
    val listAccounts = mutableListOf<AccountLorroRenItemModel>()
    val listCards = mutableListOf<CardLorroRenItemModel>()
    var balance = 0.0
    val statusDescriptions = mutableSetOf<StatusDescriptionModel>()

    for (item in products) {
        // Only banks reporting "KO" add a status, and a missing description is stored as
        // UNDEFINED. The set keeps each description once.
        if (item.bank != null && item.bank?.statusCode == "KO") {
            statusDescriptions += item.bank?.statusDescription ?: StatusDescriptionModel.UNDEFINED
        }

        if (item.accounts != null) {
            // Overwritten for each product that has accounts, so the last one's currency wins.
            // Values are summed whatever their currency.
            currencyCode = item.accounts.totalAmountsAllBanks.currency.code
            listAccounts += item.accounts.list
            balance += item.accounts.totalAmountsAllBanks.value.toDouble()
        }

        if (item.cards != null) {
            listCards += item.cards.list
        }
    }

    val totalAmountsAllBanks =
        AmountModel(
            value = balance.toString().toBigDecimal(),
            currency = CurrencyModel.fromCode(currencyCode)
        )

    val accounts =
        AccountLorroRenListModel(
            totalAmountsAllBanks = totalAmountsAllBanks,
            list = listAccounts,
            hasErrors = statusDescriptions.any { it != StatusDescriptionModel.TIMEOUT }
        )

    val cards =
        CardLorroRenListModel(
            list = listCards
        )

    return LorroRenProductWrapper(statusDescriptions, accounts, cards, true, "", products)
}

/**
 * Checks if the LorroRenProductWrapper contains any accounts, cards, or errors
 *
 * @return A boolean value indicating if the LorroRenProductWrapper has any accounts, cards, or errors
 */
fun LorroRenProductWrapper.hasAnyIssue(): Boolean =
    hasAccounts() || hasCards() || hasErrors()
