/*
 * Checks that the unregistration view model unregisters contactless BLIK as soon as it is built,
 * and that it allows a limited number of retries. Each view model sits over a real
 * UnregisterAliasUseCase, whose ScaScenarioSource is faked to accept only a "refresh" call, count
 * it and return a fixed answer. Every state is read after the Robolectric main looper is drained,
 * so the work the view model queued on the main thread has already run.
 */
package com.calnono.one.pl.blik.contactless.ui.unregistration

import android.os.Looper
import app.core.result.Result2
import app.sca2.ScaScenarioSource
import blik.result.AliasError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.contactless.ui.unregistration.UnregistrationViewModel.UiState
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.UnregisterAliasUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnregistrationViewModelTest {

    /**
     * Counts the calls to the scenario source. JUnit 4 builds a new test instance for each test
     * method, so the count starts at zero in every test.
     */
    private var calls = 0

    /**
     * The source returns the same answer on every call, so a failing view model fails again on
     * each retry. The check throws, with the method name, if the use case calls anything other
     * than "refresh".
     */
    private fun viewModel(answer: Result2<Unit, AliasError>) = UnregistrationViewModel(UnregisterAliasUseCase(
        fake<ScaScenarioSource> { n, _ ->
            check(n == "refresh") { n }; calls++; answer
        },
        UnconfinedIoDispatchers
    ))

    /**
     * Idling the main looper first runs the work queued there; without it, state.value could still
     * hold the state from before the unregistration finished.
     */
    private fun UnregistrationViewModel.settled(): UiState {
        shadowOf(Looper.getMainLooper()).idle()
        return state.value
    }

    @Test
    fun `contactless BLIK is unregistered as the screen opens`() {
        assertEquals(UiState.Success, viewModel(Result2.Success(Unit)).settled())
    }

    @Test
    fun `a failing unregistration may be retried twice, then the error is final`() {
        val viewModel = viewModel(Result2.Failure(AliasError.GenericError))
        assertEquals(UiState.ErrorTryAgain, viewModel.settled())
        viewModel.retry()
        assertEquals(UiState.ErrorTryAgain, viewModel.settled())
        viewModel.retry()
        assertEquals(UiState.Error, viewModel.settled())
        viewModel.retry()
        // One call when the screen opens plus two retries gives 3. The fourth attempt is expected
        // to leave the state at Error and not call the source again.
        assertEquals(UiState.Error to 3, viewModel.settled() to calls)
    }
}
