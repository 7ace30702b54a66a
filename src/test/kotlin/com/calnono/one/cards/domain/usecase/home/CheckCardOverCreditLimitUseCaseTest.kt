/*
 * Checks CheckCardOverCreditLimitUseCase on a credit card built from a balance and an optional
 * limit, with the settings fake answering only isDebugMode and failing on anything else.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CreditCardModel
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CheckCardOverCreditLimitUseCaseTest {

    private fun overLimit(debug: Boolean, balance: String, limit: String?) = runBlocking {
        val config = fake<CardFilterSettings> { n, _ ->
            if (n == "isDebugMode") debug else error(n)
        }
        val card = CreditCardModel("c-1", null, "1234", null, null, null, CardState.ACTIVE,
            currentBalance = AmountModel(BigDecimal(balance)), creditLimitAmount = limit?.let { AmountModel(BigDecimal(it)) })
        CheckCardOverCreditLimitUseCase(config, object : DispatcherProvider {}).prepare(card).single()
    }

    @Test
    fun aBalanceAboveTheLimitIsReportedInDebugMode() {
        // Only a balance strictly above the limit counts: 120 against 100 is true and 100 against
        // 100 is false, while a missing limit with a balance of 120 also counts as over.
        assertEquals(true, overLimit(true, "120", "100"))
        assertEquals(false, overLimit(true, "100", "100"))
        assertEquals(true, overLimit(true, "120", null))
    }

    @Test
    fun nothingIsReportedOutsideDebugMode() {
        // With debug mode off, the same 120 against 100 gives false, so the flag gates the whole
        // check.
        assertEquals(false, overLimit(false, "120", "100"))
    }
}
