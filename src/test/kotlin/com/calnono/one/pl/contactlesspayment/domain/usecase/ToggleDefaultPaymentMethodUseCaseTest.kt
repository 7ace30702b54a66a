/*
 * Checks how the default-payment toggle use case treats each payment method, using a fake state
 * source whose load and refresh calls both return one fixed answer and which logs each name its
 * handler receives. For a Blik method, enabling goes through loadPelmeVoStatus and disabling
 * through refreshPelmeVo. Both pass a success through as Success(Unit), and a failure becomes
 * Failure(ContactlessAction.Activate). A Google Pay card is refused with
 * Failure(ContactlessAction.Deactivate) without the source being called at all.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2
import app.sca2.PelmeVoStateSource
import blik.result.AliasError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.contactlesspayment.domain.model.CardType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import contactless.state.ContactlessAction
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ToggleDefaultPaymentMethodUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    private val blik = PaymentMethodModel.Blik("b1", "**** 1234", "Main", PaymentMethodModel.Blik.Status.ACTIVE)
    private val card = PaymentMethodModel.GooglePayMethod("c1", "**** 9876", "Visa", CardType.DEBIT, listOf("t1"), "P1")

    /** A state source whose load and refresh answer as given; the calls are recorded. */
    private fun source(answer: Result2<Unit, AliasError>, calls: MutableList<String>): PelmeVoStateSource =
        fake<PelmeVoStateSource> { name, _ ->
            calls += name
            // Only the two methods the Blik path needs give an answer; any other name throws
            // UnsupportedOperationException naming it.
            when (name) {
                "loadPelmeVoStatus", "refreshPelmeVo" -> answer
                else -> throw UnsupportedOperationException(name)
            }
        }

    private fun toggle(model: PaymentMethodModel, enabled: Boolean, answer: Result2<Unit, AliasError>, calls: MutableList<String>) =
        runBlocking {
            // A fresh use case is built for each call, but the shared calls list keeps names
            // across calls, so one test can check their order; single() requires the flow to emit
            // exactly one value.
            ToggleDefaultPaymentMethodUseCase(source(answer, calls), dispatchers)
                .prepare(ToggleDefaultPaymentMethodUseCase.Input(model, enabled)).single()
        }

    @Test
    fun blikEnablingLoadsTheStatusDisablingRefreshesItAndAnyFailureAsksToActivate() {
        val calls = mutableListOf<String>()
        assertEquals(Result2.Success(Unit), toggle(blik, true, Result2.Success(Unit), calls))
        assertEquals(Result2.Success(Unit), toggle(blik, false, Result2.Success(Unit), calls))
        // This is checked before the failing toggle, which would log one more name.
        assertEquals(listOf("loadPelmeVoStatus", "refreshPelmeVo"), calls)
        assertEquals(
            Result2.Failure(ContactlessAction.Activate),
            toggle(blik, true, Result2.Failure(AliasError.GenericError), calls)
        )
    }

    @Test
    fun aCardCannotBeToggledHereAndLeavesTheBlikStateAlone() {
        val calls = mutableListOf<String>()
        assertEquals(Result2.Failure(ContactlessAction.Deactivate), toggle(card, true, Result2.Success(Unit), calls))
        assertEquals(emptyList<String>(), calls)
    }
}
