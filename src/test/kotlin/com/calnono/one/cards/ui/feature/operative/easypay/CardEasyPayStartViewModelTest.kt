/*
 * Checks how the easy-pay start step turns the result of getEasyPayOptions, read through
 * PreSetUpEasyPayUseCase, into a view state and one-off events. start collects eventFlow, calls
 * preSetUpOperative, idles the main looper and returns the final state with the events.
 */
package com.calnono.one.cards.ui.feature.operative.easypay

import android.os.Looper
import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.easypay.PreSetUpEasyPayUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import easypay.model.EasyPayError
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Splitting a card purchase into instalments: the start step opens the operative or tells why it cannot. */
@RunWith(RobolectricTestRunner::class)
class CardEasyPayStartViewModelTest {

    private fun start(options: Result2<Any, EasyPayError>): Pair<CardEasyPayStartViewModel.ViewState, List<CardEasyPayStartViewModel.ViewEvent>> {
        // Any call other than getEasyPayOptions fails with its name.
        val flow = fake<EasyPayFlow> { n, _ -> if (n == "getEasyPayOptions") options else error(n) }
        val viewModel = CardEasyPayStartViewModel(PreSetUpEasyPayUseCase(flow, UnconfinedIoDispatchers), NoErrorExpected)
        val events = mutableListOf<CardEasyPayStartViewModel.ViewEvent>()
        // Collecting starts before preSetUpOperative, so events sent during the run are caught.
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.preSetUpOperative()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value to events
    }

    @Test
    fun availableOptionsOpenTheOperative() {
        // Even an empty options list counts as success: the state is Success and no event is sent.
        assertEquals(CardEasyPayStartViewModel.ViewState.Success to emptyList<Any>(), start(Result2.Success(emptyList<Any>())))
    }

    @Test
    fun onlyAlreadySplitAndSetUpFailuresKeepTheirMessage() {
        assertEquals(listOf(CardEasyPayStartViewModel.ViewEvent.TransactionAlreadyFinanced("Already split")),
            start(Result2.Failure(EasyPayError.TransactionAlreadyFractionated("Already split"))).second)
        assertEquals(listOf(CardEasyPayStartViewModel.ViewEvent.SetUpError("Not now")),
            start(Result2.Failure(EasyPayError.SetUpError("Not now"))).second)
        // NotEnoughProducts carries no text, so it comes out as SetUpError(null) and the state
        // stays Idle.
        val (state, events) = start(Result2.Failure(EasyPayError.NotEnoughProducts))
        assertEquals(CardEasyPayStartViewModel.ViewState.Idle, state)
        assertEquals(listOf(CardEasyPayStartViewModel.ViewEvent.SetUpError(null)), events)
    }
}
