/*
 * Checks that making a wallet card the default payment method fetches its tokens and, only on
 * success, deselects BLIK. A cancelled fetch leaves BLIK untouched and reports
 * PaymentError.Cancelled.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2
import app.googlepay.GooglePayAction
import app.googlepay.GooglePayCardStatus
import app.googlepay.GooglePayError
import app.sca2.PelmeVoStateSource
import card.token.CardTokenService
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.contactlesspayment.domain.model.CardType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import contactless.state.ContactlessCardModel
import contactless.state.PaymentError
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChangeDefaultPaymentMethodUseCaseTest {

    /**
     * A shared call log. JUnit makes a new test instance per test, so each test starts with an
     * empty list.
     */
    private val calls = mutableListOf<String>()

    private fun makeDefault(tokens: Result2<Unit, GooglePayAction>) = runBlocking {
        // The card's vpan "c1" and token id "t1" are what fetchTokens is expected to receive.
        val card = PaymentMethodModel.GooglePayMethod("c1", "**** 9876", "Visa", CardType.DEBIT, listOf("t1"), "P1")
        // syncTokens and updateCardName throw, so any use of them fails the test.
        val service = object : CardTokenService {
            override suspend fun syncTokens(vpan: String, tokenReferenceIds: Collection<String>): GooglePayCardStatus = error("sync")
            override suspend fun fetchTokens(vpan: String, tokenReferenceIds: Collection<String>) =
                tokens.also { calls += "fetchTokens $vpan $tokenReferenceIds" }
            override suspend fun updateCardName(vpan: String, cardName: String): Result2<String, GooglePayError> = error("name")
        }
        // Each BLIK state call is logged as its name followed by its arguments.
        val blik = fake<PelmeVoStateSource> { n, a ->
            calls += n + a.toList()
            Result2.Success(Unit)
        }
        ChangeDefaultPaymentMethodUseCase(service, blik, UnconfinedIoDispatchers)
            .prepare(ContactlessCardModel(true, false, true, false, PaymentAppType.GOOGLE_PAY, "", "", card)).single()
    }

    @Test
    fun `a card made the default payment method takes the selection from BLIK`() {
        assertEquals(Result2.Success(Unit), makeDefault(Result2.Success(Unit)))
        // Tokens are fetched first with the card's vpan and token ids, then BLIK is set as not
        // selected through updateSelected(false).
        assertEquals(listOf("fetchTokens c1 [t1]", "updateSelected[false]"), calls)
    }

    @Test
    fun `a cancelled card switch leaves BLIK selected`() {
        // An Idle failure from fetchTokens becomes Cancelled, and the log shows no BLIK call after
        // the fetch.
        assertEquals(Result2.Failure(PaymentError.Cancelled), makeDefault(Result2.Failure(GooglePayAction.Idle)))
        assertEquals(listOf("fetchTokens c1 [t1]"), calls)
    }
}
