/*
 * Emits the currencies from the repository's offer configuration, unfiltered for an empty search
 * text, otherwise only those whose name or code contains the text ignoring case. Both fields go
 * through deleteAccents before matching, and results keep the configuration's order.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.common.extension.deleteAccents
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.CurrencyInfoModel

class GetFilterCurrenciesTransferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetFilterCurrenciesTransferUseCase.Input, List<CurrencyInfoModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<List<CurrencyInfoModel>> = flow {
        val filterCurrencies = mutableListOf<CurrencyInfoModel>()
        val currencies = transferRepository.getOfferConfiguration().allCurrencies
        if (input.searchTerms.isEmpty()) {
            emit(currencies)
        } else {
            currencies.forEach { currency ->
                val currencyName = currency.name.deleteAccents()
                // The name is tried first; the code is checked only when the name fails, so each
                // currency is added at most once even if both match.
                if (currencyName?.contains(input.searchTerms, true) == true) {
                    filterCurrencies.add(currency)
                } else {
                    // Lets short searches hit codes: term "usd" keeps a currency with code "USD"
                    // whose name lacks those letters.
                    val currencyCode = currency.code.deleteAccents()
                    if (currencyCode?.contains(input.searchTerms, true) == true)
                        filterCurrencies.add(currency)
                }
            }
            emit(filterCurrencies)
        }
    }

    data class Input(
        val searchTerms: String
    )
}
