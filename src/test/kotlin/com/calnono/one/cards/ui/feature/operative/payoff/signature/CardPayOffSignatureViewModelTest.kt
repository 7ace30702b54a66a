/*
 * Checks the states the pay-off signature screen goes through when validate sends the signature
 * positions and the stored amount to confirmPayOff through ValidateSignatureCardPayOffUseCase.
 * sign starts an unconfined collector and calls validate. It then runs the queued io blocks one by
 * one, idling the main looper after each, so every state change is recorded in order. confirmed
 * and answer live on the test instance and carry across the sign calls in the test.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.signature

import android.os.Looper
import app.core.result.Result2
import app.operative.CardPayOffFlow
import app.store.MapStore
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.payoff.ValidateSignatureCardPayOffUseCase
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.cards.ui.feature.operative.payoff.signature.CardPayOffSignatureViewModel.UiState
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payoff.model.PayOffError

/**
 * The signature step of paying off a card: the signature confirms the amount the flow stored (zero without one);
 * the screen sees loading, then success, the signature error with its details, or the generic error, and is idle
 * again afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class CardPayOffSignatureViewModelTest {

    /**
     * Each confirmPayOff call is appended here with its amount and signature, across every sign
     * call.
     */
    private val confirmed = mutableListOf<Pair<AmountModel, SignatureScaRequestModel>>()
    /**
     * Read on each confirmPayOff call, so setting it between sign calls changes the next outcome.
     */
    private var answer: Result2<Unit, PayOffError> = Result2.Success(Unit)
    /**
     * One instance, so the expected SignatureError compares equal to the one built from the
     * failure.
     */
    private val scaError = object : ScaErrorModel {}

    /** The io side runs when the test says, as a real io thread would answer after the screen has drawn Loading. */
    private val ioTasks = ArrayDeque<Runnable>()
    private val io = object : DispatcherProvider {
        override fun io() = object : CoroutineDispatcher() {
            // dispatch only queues the block. With isDispatchNeeded left at its default of true,
            // every resumption on io waits here until sign runs it.
            override fun dispatch(context: CoroutineContext, block: Runnable) { ioTasks.addLast(block) }
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun sign(store: MapStore): List<UiState> {
        // Every other member is delegated to the fake, and only confirmPayOff is written out.
        val flow = object : CardPayOffFlow by fake<CardPayOffFlow>() {
            override fun confirmPayOff(amount: AmountModel, signature: SignatureScaRequestModel): Result2<Unit, PayOffError> {
                confirmed += amount to signature
                return answer
            }
        }
        val viewModel = CardPayOffSignatureViewModel(
            ValidateSignatureCardPayOffUseCase(flow, io), store,
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake()))
        )
        val states = mutableListOf<UiState>()
        // Unconfined with UNDISPATCHED subscribes at once, so the initial Idle is recorded before
        // validate runs.
        val collecting = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.uiStateFlow.collect { states += it } }
        viewModel.validate(listOf("1", "5"))
        shadowOf(Looper.getMainLooper()).idle()
        // Running one block can queue more io work, so the loop drains until the queue is empty.
        // Idling after each block lets the main looper apply each result before the next block
        // runs.
        while (ioTasks.isNotEmpty()) {
            ioTasks.removeFirst().run()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancelled so the collector stops before the states are returned.
        collecting.cancel()
        return states
    }

    @Test
    fun theSignatureConfirmsTheStoredAmountAndTheScreenSeesTheOutcome() {
        val amount = AmountModel(BigDecimal("150.00"))
        val store = MapStore().apply { put(CardPayOffComposeModel::class.java.canonicalName!!, CardPayOffComposeModel(amount = amount)) }

        // The screen returns to Idle after Success.
        assertEquals(listOf(UiState.Idle, UiState.Loading, UiState.Success, UiState.Idle), sign(store))
        // The stored 150.00 and the positions 1 and 5 are exactly what confirmPayOff received.
        assertEquals(listOf(amount to SignatureScaRequestModel(listOf("1", "5"))), confirmed)

        answer = Result2.Failure(PayOffError.ScaError("Wrong positions", "S1", scaError))
        // The SCA error's message and error model become SignatureError, while the code S1 is not
        // part of the state.
        assertEquals(listOf(UiState.Idle, UiState.Loading, UiState.SignatureError(scaError, "Wrong positions"), UiState.Idle), sign(store))

        answer = Result2.Failure(PayOffError.ServiceError("down"))
        // An empty store has no compose model to read an amount from.
        assertEquals(listOf(UiState.Idle, UiState.Loading, UiState.GlobalError(), UiState.Idle), sign(MapStore()))
        // With no stored model, the confirmed amount is zero.
        assertEquals(AmountModel(BigDecimal.ZERO), confirmed.last().first)
    }
}
