/*
 * Shows how the change-of-payment set-up answers from the flow's availability and the
 * selection-step flag. With the flow from its factory, the set-up fails as not enough products.
 * With an available change and a skipped selection step, it succeeds with an empty option list.
 * Each case collects the single value that the use case's flow emits.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.core.result.Result2
import app.operative.PaymentMethodFlow
import app.operative.PaymentMethodFlowFactory
import com.calnono.one.domain.type.operative.AvailabilityType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class SetUpChangePaymentUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    @Test
    fun `the bound flow has change of payment disabled, so there are not enough products`() {
        val useCase = SetUpChangePaymentUseCase(PaymentMethodFlowFactory.get(), dispatchers)

        val result = runBlocking { useCase.prepare(SetUpChangePaymentUseCase.Params()).single() }

        assertEquals(Result2.Failure(ProductsError.NotEnoughProducts), result)
    }

    @Test
    fun `an available change with the selection step skipped gives no methods without asking for them`() {
        // Only the availability check is overridden, so the outcome here rests on that answer and
        // the flag alone.
        val flow = object : PaymentMethodFlow {
            override fun isChangePaymentAvailable(id: String?) = AvailabilityType.AVAILABLE
        }
        val useCase = SetUpChangePaymentUseCase(flow, dispatchers)

        val result = runBlocking { useCase.prepare(SetUpChangePaymentUseCase.Params(selectionStepCondition = true)).single() }

        assertEquals(Result2.Success(emptyList<PaymentOption>()), result)
    }
}
