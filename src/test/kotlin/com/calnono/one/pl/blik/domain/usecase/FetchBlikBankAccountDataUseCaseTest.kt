/*
 * Checks how the account for a given number is picked from the list the service returns. fetch
 * fakes BlikApiService so that only fetchRecurringTransactionTypes answers, with the given
 * accounts, and any other call throws. The test then reads the single state the use case emits.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import blik2.AccountState
import blik2.BlikBankAccountModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class FetchBlikBankAccountDataUseCaseTest {

    /**
     * Every account holds 50.00 zloty. The number is also built into the id and the name, so "222"
     * gives "Account 222".
     */
    private fun account(number: String) = BlikBankAccountModel("id-$number", "Account $number", number, AmountModel(BigDecimal("50.00"), CurrencyModel.ZLOTY), false, null, null)

    private fun fetch(number: String?, accounts: List<BlikBankAccountModel>) = runBlocking {
        val api = fake<BlikApiService> { n, _ ->
            if (n == "fetchRecurringTransactionTypes") Result2.Success(accounts) else error(n)
        }
        FetchBlikBankAccountDataUseCase(api, object : DispatcherProvider {}).prepare(number).single()
    }

    @Test
    fun theAccountWithTheNumberIsReadyWithItsBalance() {
        // The ready state carries the name, the number, the balance and the currency code, "PLN"
        // for CurrencyModel.ZLOTY.
        assertEquals(AccountState.AccountReady("Account 222", "222", BigDecimal("50.00"), "PLN"), fetch("222", listOf(account("111"), account("222"))))
    }

    @Test
    fun aNumberMatchingTwoAccountsOrNoneIsNotAvailable() {
        // Two accounts with the same number are expected to count as not available, just like no
        // match.
        assertEquals(AccountState.AccountNotAvailable, fetch("222", listOf(account("222"), account("222"))))
        // A null number with an empty list is also not available.
        assertEquals(AccountState.AccountNotAvailable, fetch(null, emptyList()))
    }
}
