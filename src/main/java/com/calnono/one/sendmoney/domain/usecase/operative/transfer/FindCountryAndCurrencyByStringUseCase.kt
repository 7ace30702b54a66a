/*
 * Maps typed text to a country and a matching currency, both taken from the repository's offer
 * configuration. Text shorter than two characters yields Empty. Otherwise its first two characters
 * are compared with every country code. A hit yields a Success that pairs the country with a
 * currency, and a miss yields Empty. The configuration is read once for the country search and
 * again for the currency search, and each collection emits exactly one result.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import app.transfer.repository.GartaZaRepository as TransferRepository

class FindCountryAndCurrencyByStringUseCase(
    private val transferRepository: TransferRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<FindCountryAndCurrencyByStringUseCase.Input,
    FindCountryAndCurrencyByStringUseCase.Result>(dispatcherProvider) {

    data class Input(val text: String)

    /**
     * The comparison is exact and case-sensitive, so "es" does not match a code "ES". If codes
     * repeat, the first matching country in the list wins.
     */
    private fun searchCountry(text: String): CountryInfoModel? {
        return transferRepository.getOfferConfiguration().allCountries.firstOrNull {
            it.code == text
        }
    }

    // Falls back to the first currency when none matches the country's currency
    private fun searchCurrency(
        countryInfoModel: CountryInfoModel
    ): CurrencyInfoModel {
        val currencyList = transferRepository.getOfferConfiguration().allCurrencies
        // The currency is picked by comparing its code with the country's currency field, so a
        // country whose currency is "EUR" gets the first currency coded "EUR".
        return currencyList.firstOrNull { it.code == countryInfoModel.currency } ?: currencyList[0]
    }

    /**
     * Lengths 0 and 1 count as short. This check keeps substring(0, 2) in prepareFlow within
     * bounds.
     */
    private fun isShort(text: String): Boolean {
        return text.length < 2
    }

    sealed interface Result
    data class Success(
        val countryInfoModel: CountryInfoModel,
        val currencyInfoModel: CurrencyInfoModel
    ) : Result

    object Empty : Result

    override fun prepareFlow(input: Input): Flow<Result> = flow {
        if (isShort(input.text)) {
            emit(Empty)
        } else {
            // Only the first two characters are looked up. "ESP" and "ES1234" both search for
            // "ES", and the rest of the text is ignored.
            val foundCountryInfoModel = searchCountry(input.text.substring(0, 2))
            if (foundCountryInfoModel != null) {
                emit(Success(
                    countryInfoModel = foundCountryInfoModel,
                    currencyInfoModel = searchCurrency(foundCountryInfoModel)
                ))
            } else {
                emit(Empty)
            }
        }
    }
}
