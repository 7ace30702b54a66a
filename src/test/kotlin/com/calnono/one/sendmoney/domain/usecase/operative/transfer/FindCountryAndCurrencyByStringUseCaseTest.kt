/*
 * Checks FindCountryAndCurrencyByStringUseCase, which reads the first two characters of the text
 * as a country code and looks it up exactly, case included, among the configured countries. It
 * pairs that country with the configured currency of its code. A country whose currency is not
 * configured gets the first configured currency, and a text shorter than two characters or with an
 * unknown prefix gives Empty.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.transfer.repository.GartaZaRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

class FindCountryAndCurrencyByStringUseCaseTest {

    private fun country(code: String, currency: String) = CountryInfoModel(code, code, currency, 20, true, false, false, false, null, null)
    private val euro = CurrencyInfoModel("EUR", "Euro", "€")
    private val zloty = CurrencyInfoModel("PLN", "Zloty", "zł")

    private fun find(text: String) = runBlocking {
        // Zloty is listed first, which is why CH ends up with it.
        val offers = DorteRelListModel(listOf(country("DE", "EUR"), country("CH", "CHF")), listOf(zloty, euro))
        val repository = fake<GartaZaRepository> { n, _ ->
            if (n == "getOfferConfiguration") offers else error(n)
        }
        FindCountryAndCurrencyByStringUseCase(repository, object : DispatcherProvider {}).prepare(FindCountryAndCurrencyByStringUseCase.Input(text)).single()
    }

    @Test
    fun anIbansCountryPrefixGivesItsCountryAndCurrency() {
        assertEquals(FindCountryAndCurrencyByStringUseCase.Success(country("DE", "EUR"), euro), find("DE89370400440532013000"))
        assertEquals(FindCountryAndCurrencyByStringUseCase.Success(country("CH", "CHF"), zloty), find("CH93"))
    }

    @Test
    fun aShortOrUnknownPrefixFindsNothing() {
        assertEquals(FindCountryAndCurrencyByStringUseCase.Empty, find("D"))
        // "de" differs from "DE" only in case and still finds nothing.
        assertEquals(FindCountryAndCurrencyByStringUseCase.Empty, find("de89"))
    }
}
