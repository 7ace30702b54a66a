package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel
import java.lang.reflect.Proxy

class GetFilterCurrenciesTransferUseCaseTest {

    private val dollar = CurrencyInfoModel("USD", "Dólar estadounidense", "$")
    private val euro = CurrencyInfoModel("EUR", "Euro", "€")

    private fun search(terms: String) = runBlocking {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GartaZaRepository::class.java)) { _, m, _ ->
            if (m.name == "getOfferConfiguration") DorteRelListModel(emptyList(), listOf(euro, dollar)) else error(m.name)
        } as GartaZaRepository
        GetFilterCurrenciesTransferUseCase(repository, object : DispatcherProvider {}).prepare(GetFilterCurrenciesTransferUseCase.Input(terms)).single()
    }

    @Test
    fun currenciesAreFoundByAccentFreeNameOrByCode() {
        assertEquals(listOf(dollar), search("DOLAR"))
        assertEquals(listOf(dollar), search("usd"))
        assertEquals(listOf(euro, dollar), search(""))
    }
}
