/*
 * Finds the currency in the repository's offer configuration whose code matches the currency of
 * the given country. It emits that currency once as the flow's single value, or null when no offer
 * currency matches.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import app.transfer.repository.GartaZaRepository

class GetSelectedCurrencyTransferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetSelectedCurrencyTransferUseCase.Input, CurrencyInfoModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<CurrencyInfoModel?> = flow {
        // Codes are compared ignoring case, so a country currency "eur" matches an offer code
        // "EUR". If several codes match, the first one in allCurrencies wins.
        emit(
            transferRepository.getOfferConfiguration().allCurrencies.firstOrNull { offerCurrency ->
                offerCurrency.code.equals(input.countryInfo.currency, ignoreCase = true)
            }
        )
    }

    data class Input(val countryInfo: CountryInfoModel)
}
