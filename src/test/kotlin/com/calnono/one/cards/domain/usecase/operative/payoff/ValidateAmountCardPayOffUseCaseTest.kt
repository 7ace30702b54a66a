/*
 * A pay-off amount is judged against the known balance and the disposed amount, which the helper
 * fixes at 300. The fake flow compares with plain <=, so 120 against 200 is valid and 250 against
 * 200 is short of balance. With no known balance, 350 still exceeds the 300 limit.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import app.operative.CardPayOffFlow
import com.calnono.one.cards.domain.usecase.operative.payoff.ValidateAmountCardPayOffUseCase.Input
import com.calnono.one.cards.domain.usecase.operative.payoff.ValidateAmountCardPayOffUseCase.Output
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class ValidateAmountCardPayOffUseCaseTest {

    private val useCase = ValidateAmountCardPayOffUseCase(object : CardPayOffFlow {
        override fun isWithinAvailable(amount: BigDecimal, available: BigDecimal?) = amount <= available
        override fun isWithinDisposed(amount: BigDecimal, disposed: BigDecimal?) = amount <= disposed
    }, object : DispatcherProvider {})

    /**
     * Amounts come in as strings so exact BigDecimal values are built; a null balance stays null.
     */
    private fun validate(amount: String, available: String?) =
        runBlocking { useCase.prepare(Input(BigDecimal(amount), available?.let(::BigDecimal), BigDecimal("300"))).single() }

    @Test
    fun anAmountWithinBalanceAndDisposedIsValid() {
        assertEquals(Output.Valid(BigDecimal("120")), validate("120", "200"))
        assertEquals(Output.InsufficientBalance, validate("250", "200"))
    }

    @Test
    fun withoutAKnownBalanceOnlyTheDisposedAmountLimits() {
        assertEquals(Output.ExceedsLimit, validate("350", null))
    }
}
