/*
 * Checks that GetExchangeRateUseCase asks SwitchesRepository for rates only when the two accounts
 * differ in currency or the destination is missing. For a same-currency pair it answers on its own
 * with an empty ExchangeRate. The fake counts every getSwitchConfig call in calls, and every run
 * in the test adds to that one count, so the count is read after each batch of runs.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.SendMoneyAccountModel
import switches2.SwitchesRepository
import transfer.model2.ExchangeRate

class GetExchangeRateUseCaseTest {
    private val rates = Result2.Success(ExchangeRate(emptyList()))
    private var calls = 0
    private val repository = fake<SwitchesRepository> { n, _ ->
        check(n == "getSwitchConfig") { n }; calls++; rates
    }
    private val useCase = GetExchangeRateUseCase(repository,
        UnconfinedDispatchers)

    private fun account(currency: String) = SendMoneyAccountModel(currency, iban = IbanModel("PL", "00", "0000"),
        availableBalance = AmountModel(), alias = currency, showableId = currency, shareableId = currency, currencyCode = currency)

    private fun run(origin: SendMoneyAccountModel?, destination: SendMoneyAccountModel?) =
        runBlocking { useCase.prepare(GetExchangeRateUseCase.Input(origin, destination)).single() }

    @Test
    fun onlyASwitchBetweenCurrenciesAsksTheRepositoryForRates() {
        // The repository's rates are equal to this value too, so only the zero count below shows
        // that a same-currency pair never reached the repository.
        assertEquals(Result2.Success(ExchangeRate(emptyList())), run(account("PLN"), account("PLN")))
        assertEquals(0, calls)
        assertEquals(rates, run(account("PLN"), account("EUR")))
        assertEquals(rates, run(account("EUR"), null))
        assertEquals(2, calls)
    }
}
