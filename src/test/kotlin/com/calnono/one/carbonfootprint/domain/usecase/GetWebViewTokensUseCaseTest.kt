/*
 * Runs GetWebViewTokensUseCase over a faked ProductAvailabilityState and checks the single value
 * its prepared flow emits. On success the account token is paired with the card token, and the
 * card model's other fields are passed into OkOutput in the same order. A failed accounts call
 * comes out as a DomainError with an empty code and message, not as the original error.
 */
package com.calnono.one.carbonfootprint.domain.usecase

import app.carbonfootprint2.CarbonFootprintDataModel
import app.cards3.ProductAvailabilityState
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetWebViewTokensUseCaseTest {

    /**
     * The fake answers only getAccountsResult and getCardsResult and throws on any other name, so
     * any further call fails the test; the empty DispatcherProvider object relies on the
     * interface's default members.
     */
    private fun tokens(accounts: Result2<String, DomainError>) = runBlocking {
        GetWebViewTokensUseCase(
            fake<ProductAvailabilityState> { n, _ ->
                when (n) {
                    "getAccountsResult" -> accounts
                    "getCardsResult" -> Result2.Success(CarbonFootprintDataModel("card-token", "MOB", "PL", "0001", "pl"))
                    else -> error(n)
                }
            },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    @Test
    fun theCarbonFootprintPageGetsTheAccountAndCardTokens() {
        assertEquals(
            Result2.Success(GetWebViewTokensUseCase.OkOutput("account-token" to "card-token", "MOB", "PL", "0001", "pl")),
            tokens(Result2.Success("account-token"))
        )
    }

    @Test
    fun aFailedAccountsCallGivesAnEmptyError() {
        // The 500/down failure goes in and the expected output has both fields empty, so the
        // original error is not passed through.
        assertEquals(Result2.Failure(DomainError("", "")), tokens(Result2.Failure(DomainError("500", "down"))))
    }
}
