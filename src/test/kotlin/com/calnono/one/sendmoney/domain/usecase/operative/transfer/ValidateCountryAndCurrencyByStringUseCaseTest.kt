/*
 * Checks ValidateCountryAndCurrencyByStringUseCase. Outside the domestic flow, a code's first two
 * characters pick a configured country, which comes back with its currency. In the domestic flow
 * the code is checked by IbanCountryRepository and only its error is emitted, so an accepted code
 * emits nothing. A code shorter than two characters also emits nothing.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.flow.ProcessError
import app.transfer.repository.GartaZaRepository
import app.transfer.repository.IbanCountryRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

class ValidateCountryAndCurrencyByStringUseCaseTest {
    private fun country(code: String, currency: String) =
        CountryInfoModel(code, code, currency, 22, true, false, false, false, null, null)

    /**
     * Listed first, so it is what a country with an unconfigured currency gets; its symbol is
     * null.
     */
    private val pln = CurrencyInfoModel("PLN", "Zloty", null)
    private val eur = CurrencyInfoModel("EUR", "Euro", "€")
    private val offers = fake<GartaZaRepository> { name, _ ->
        if (name == "getOfferConfiguration") {
            DorteRelListModel(listOf(country("DE", "EUR"), country("CH", "CHF")), listOf(pln, eur))
        } else error(name)
    }
    /**
     * Accepts only "PL", returning null, and gives InputError for any other code.
     */
    private val ibanCountries = object : IbanCountryRepository {
        override fun getCountryIbanValidation(ibanCountryCode: String) =
            if (ibanCountryCode == "PL") null else ProcessError.InputError
    }

    /**
     * Collects with toList rather than single because some inputs emit nothing at all.
     */
    private fun validate(code: String, domestic: Boolean) = runBlocking {
        ValidateCountryAndCurrencyByStringUseCase(offers, ibanCountries, object : DispatcherProvider {})
            .prepare(ValidateCountryAndCurrencyByStringUseCase.Input(code, domestic, true, false)).toList()
    }

    @Test
    fun internationalCodeFindsCountryAndItsCurrency() {
        assertEquals(listOf(Result2.Success(ValidateCountryAndCurrencyByStringUseCase.Success(country("DE", "EUR"), eur))),
            validate("DE89", domestic = false))
        // A country whose currency is not configured takes the first configured currency.
        assertEquals(listOf(Result2.Success(ValidateCountryAndCurrencyByStringUseCase.Success(country("CH", "CHF"), pln))),
            validate("CH93", domestic = false))
    }

    @Test
    fun domesticFlowReportsOnlyTheIbanCountryError() {
        // The InputError from ibanCountries comes back wrapped in Error inside a Failure, with no
        // country.
        assertEquals(listOf(Result2.Failure(ValidateCountryAndCurrencyByStringUseCase.Error(ProcessError.InputError))),
            validate("DE", domestic = true))
        // Passing the check in the domestic flow emits no success.
        assertEquals(emptyList<Any>(), validate("PL", domestic = true))
        assertEquals(emptyList<Any>(), validate("D", domestic = false))
    }
}
