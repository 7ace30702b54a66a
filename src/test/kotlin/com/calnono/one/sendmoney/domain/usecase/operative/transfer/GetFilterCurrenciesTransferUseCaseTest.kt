/*
 * Checks that GetFilterCurrenciesTransferUseCase matches configured currencies on their name with
 * accents and case removed, or on their code. An empty term keeps them all in configured order.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.transfer.repository.GartaZaRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

class GetFilterCurrenciesTransferUseCaseTest {

    private val dollar = CurrencyInfoModel("USD", "Dólar estadounidense", "$")
    private val euro = CurrencyInfoModel("EUR", "Euro", "€")

    private fun search(terms: String) = runBlocking {
        val repository = fake<GartaZaRepository> { n, _ ->
            if (n == "getOfferConfiguration") DorteRelListModel(emptyList(), listOf(euro, dollar)) else error(n)
        }
        GetFilterCurrenciesTransferUseCase(repository, object : DispatcherProvider {}).prepare(GetFilterCurrenciesTransferUseCase.Input(terms)).single()
    }

    @Test
    fun currenciesAreFoundByAccentFreeNameOrByCode() {
        // "DOLAR" matches "Dólar estadounidense" only once the accent and case are removed.
        assertEquals(listOf(dollar), search("DOLAR"))
        // The lowercase code still matches USD.
        assertEquals(listOf(dollar), search("usd"))
        // Euro comes first because it is configured first.
        assertEquals(listOf(euro, dollar), search(""))
    }
}
