/*
 * Filters transactions by a search text. A transaction matches on the source account alias, on the
 * source IBAN built from country code, check digits and BBAN, or on its amount written with the
 * currency code. It is bound as the AppScope MelmeRenSearcher.
 */
package pG

import app.domain.transactions.Transaction
import injection.config.AppScope
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.pl.scheduled.transfer.domain.usecase.SearchMelmeRenUseCase
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Locale

@AppScope
@ContributesBinding(
    scope = AppScope::class
)
class MelmeRenSearchImpl : MelmeRenSearcher {

    private fun matchesSearchText(
        model: Transaction,
        searchText: String
    ): Boolean {
        // An amount of 12.50 with code PLN gives "12.50 pln". The second form, "12,50 pln", lets
        // queries that use a comma decimal match as well.
        val matchesAmount: Boolean = model.amount.value.toPlainString()
            .plus(" ")
            .plus(model.amount.currency.code)
            .lowercase(Locale.ROOT)
            .contains(searchText)

        return matchesAmount || model.amount.value.toPlainString().replace(".", ",")
            .plus(" ")
            .plus(model.amount.currency.code)
            .lowercase(Locale.ROOT)
            .contains(searchText)
    }

    override fun search(
        input: SearchMelmeRenUseCase.SearchMelmeRenInput
    ): List<Transaction> {
        return input.transfers.filter { model ->
            val searchText: String = input.searchText.lowercase(Locale.ROOT)
            val destinationAccount: IbanModel = model.sourceAccount.iban
            // A null alias is treated as empty instead of throwing.
            val matchesAlias: Boolean = (model.sourceAccount.alias ?: "")
                .lowercase(Locale.ROOT)
                .contains(searchText)
            val matchesFullIban = "${destinationAccount.countryCode}${destinationAccount.checkDigits}${destinationAccount.codBban}"
                .contains(searchText)

            matchesAlias ||
                matchesFullIban ||
                matchesSearchText(
                    model = model,
                    searchText = searchText
                )
        }
    }
}
