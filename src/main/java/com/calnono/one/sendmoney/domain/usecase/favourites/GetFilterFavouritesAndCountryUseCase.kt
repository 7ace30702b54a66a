/*
 * Loads beneficiaries paired with their country info from the repository. When search terms are
 * given, it keeps only those whose alias, name or destination account contains the terms, ignoring
 * case and accents. The whole upstream is gathered before anything is emitted, so each collection
 * receives a single list.
 */
package com.calnono.one.sendmoney.domain.usecase.favourites

import beneficiary.Beneficiary
import com.calnono.one.domain.common.extension.deleteAccents
import com.calnono.one.domain.common.extension.removeSpaces
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import sendmoney.model.CountryInfoModel
import app.markers.PayeesRequest as PayeeRequest
import sendmoney.home.SendMoneyGarvaRenRepository

class GetFilterFavouritesAndCountryUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetFilterFavouritesAndCountryUseCase.Input, List<Pair<Beneficiary, CountryInfoModel>>>(dispatcherProvider) {

    data class Input(
        val searchTerms: String,
        val payeeRequest: PayeeRequest
    )

    override fun prepareFlow(input: Input): Flow<List<Pair<Beneficiary, CountryInfoModel>>> = flow {
        // Collects every emitted list and joins them into a single list
        val favourites = sendMoneyRepository.observeTransfersWithIcons(input.payeeRequest).toList().flatten()

        /**
         * An empty search term skips filtering and emits every favourite in repository order.
         */
        if (input.searchTerms.isEmpty()) {
            emit(favourites)
            return@flow
        }

        val emitData = mutableListOf<Pair<Beneficiary, CountryInfoModel>>()
        favourites.map {
            // A favourite is kept if any field contains the term. For example, the term "ES12 34"
            // matches the account "ES1234567" because only the account check strips spaces from
            // the term.
            if (it.first.let { beneficiary ->
                    beneficiary.alias.containsIgnoringAccents(input.searchTerms) ||
                            beneficiary.name.containsIgnoringAccents(input.searchTerms) ||
                            beneficiary.accountDestination.containsIgnoringAccentsAndSpaces(
                                input.searchTerms
                            )
                }
            ) {
                emitData.add(it)
            }
        }
        emit(emitData)
    }

    /**
     * Spaces are removed only from the search text, not from the account. A null result from
     * deleteAccents counts as no match.
     */
    private fun String.containsIgnoringAccentsAndSpaces(text: String): Boolean {
        return this.deleteAccents()?.contains(text.removeSpaces().toString(), ignoreCase = true) == true
    }

    private fun String.containsIgnoringAccents(text: String): Boolean {
        return this.deleteAccents()?.contains(text, ignoreCase = true) == true
    }
}
