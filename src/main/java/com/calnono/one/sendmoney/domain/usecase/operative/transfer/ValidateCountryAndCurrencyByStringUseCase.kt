/*
 * Turns a country code string into either a validation error or a matched country and currency
 * pair, emitted through a flow. The input flags pick at most one branch. The domestic, non-regular
 * branch asks the IBAN country repository for an error. Otherwise, when international transfers
 * are available, the code is looked up in the offer configuration. Each branch emits once or not
 * at all.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.flow.ProcessError
import app.transfer.repository.IbanCountryRepository
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

class ValidateCountryAndCurrencyByStringUseCase(
    private val transferRepository: GartaZaRepository,
    private val transferValidationRepository: IbanCountryRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateCountryAndCurrencyByStringUseCase.Input, Result2<ValidateCountryAndCurrencyByStringUseCase.Success, ValidateCountryAndCurrencyByStringUseCase.Error>>(
    dispatcherProvider
) {

    data class Success(val countryInfoModel: CountryInfoModel, val currencyInfoModel: CurrencyInfoModel)
    data class Error(val transferError: ProcessError)
    data class Input(
        val ibanCountryCode: String,
        val isDomesticFlow: Boolean,
        val isInternationalTransferAvailable: Boolean,
        val isRegularTransfer: Boolean
    )

    /**
     * This is an exact, case-sensitive match and returns null when no country has the code.
     */
    private fun findCountryByCode(code: String) = transferRepository.getOfferConfiguration().allCountries.find {
        it.code == code
    }

    // Takes the first currency if can't find any
    private fun findCurrencyForCountry(countryInfoModel: CountryInfoModel): CurrencyInfoModel {
        val currencies = transferRepository.getOfferConfiguration().allCurrencies
        // An empty currency list makes the fallback index throw.
        return currencies.find { it.code == countryInfoModel.currency } ?: currencies[0]
    }

    private fun isCodeTooShort(code: String) = (code.length < 2)

    override fun prepareFlow(input: Input): Flow<Result2<Success, Error>> = flow {
        // Codes shorter than two characters emit nothing
        if (!isCodeTooShort(input.ibanCountryCode)) {
            when {
                // The domestic check comes first, so the international branch is skipped even when
                // it is available. A null validation result emits nothing.
                input.isDomesticFlow && !input.isRegularTransfer -> {
                    transferValidationRepository.getCountryIbanValidation(input.ibanCountryCode)
                        ?.let { transferError -> emit(failure(Error(transferError))) }
                }
                input.isInternationalTransferAvailable -> {
                    // Only the first two characters are matched, so "ES91" is looked up as "ES".
                    // The length check above keeps this substring in range.
                    val countryInfoModel = findCountryByCode(input.ibanCountryCode.substring(0, 2))
                    countryInfoModel?.let {
                        emit(success(Success(it, findCurrencyForCountry(it))))
                    }
                }
            }
        }
    }

}
