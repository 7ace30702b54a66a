/*
 * Emits the countries from the repository's offer configuration, either all of them or only those
 * whose accent-stripped name contains the search text ignoring case. The configuration is read
 * each time the flow is collected, then filtered in one pass that keeps the configuration's order.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.common.extension.deleteAccents
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.CountryInfoModel

class GetFilterCountriesTransferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetFilterCountriesTransferUseCase.Input, List<CountryInfoModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<List<CountryInfoModel>> = flow {
        val filterCountries = mutableListOf<CountryInfoModel>()
        val countries = transferRepository.getOfferConfiguration().allCountries
        // Only an exactly empty term skips filtering; a term of spaces still filters and usually
        // matches little.
        if (input.searchTerms.isEmpty()) {
            emit(countries)
        } else {
            countries.forEach { country ->
                val countryName = country.name.deleteAccents()
                // The safe call implies deleteAccents can yield null; such countries are excluded.
                // The search term itself is not passed through deleteAccents.
                if(countryName?.contains(input.searchTerms, true) == true) {
                    filterCountries.add(country)
                }
            }
            emit(filterCountries)
        }
    }

    data class Input(
        val searchTerms: String
    )
}
