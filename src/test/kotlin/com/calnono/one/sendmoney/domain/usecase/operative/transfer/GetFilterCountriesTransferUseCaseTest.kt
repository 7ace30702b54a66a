/*
 * Checks that GetFilterCountriesTransferUseCase filters the configured countries by name, ignoring
 * case and accents, and that an empty term keeps every country in configured order.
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
import sendmoney.model.DorteRelListModel

class GetFilterCountriesTransferUseCaseTest {

    /**
     * Each country's code is the first two letters of its name.
     */
    private fun country(name: String) = CountryInfoModel(name.take(2), name, "EUR", 20, true, false, false, false, null, null)

    private val countries = listOf(country("España"), country("Portugal"), country("Perú"))

    private fun search(terms: String) = runBlocking {
        GetFilterCountriesTransferUseCase(
            fake<GartaZaRepository> { n, _ ->
                if (n == "getOfferConfiguration") DorteRelListModel(countries, emptyList()) else error(n)
            },
            object : DispatcherProvider {}
        ).prepare(GetFilterCountriesTransferUseCase.Input(terms)).single()
    }

    @Test
    fun countriesAreFoundByNameWithoutAccentsOrCase() {
        assertEquals(listOf("España"), search("espa").map { it.name })
        // "PERU" finds "Perú" only once both case and accent are removed.
        assertEquals(listOf("Perú"), search("PERU").map { it.name })
        // The empty term returns a list equal to countries, order included.
        assertEquals(countries, search(""))
    }
}
