/*
 * The stub SCA flow records the typed signature values in `signed` and returns whatever `answer`
 * yields, or lets it throw. It works with the real validate-signature use case, a shared loader
 * and an error mapper that turns any throwable into NETWORK_UNAVAILABLE. `validate` collects the
 * states emitted from subscription on, drains the main looper, sends three positions, drains it
 * again and returns the states. The tests check those states, the values signed and the loader's
 * final state.
 */
package com.calnono.one.cards.ui.feature.operative.activate.signature

import android.os.Looper
import app.card2.ErrorState
import app.core.result.Result2
import app.operative.ScaFlow
import com.calnono.one.cards.domain.usecase.operative.activate.ValidateSignatureUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Activating a card: the typed signature positions are checked; the screen hears whether to go on, which SCA error to show, or a global error. */
@RunWith(RobolectricTestRunner::class)
class CardActivationSignViewModelTest {

    private val scope = MainScope()
    private val loading = LoadingViewModelManager()
    /**
     * Stays null unless `signOperation` is called, and records the values the view model passed
     * on.
     */
    private var signed: List<String>? = null

    @After
    fun stop() = scope.cancel()

    /**
     * The answer is a lambda so a test can make `signOperation` throw instead of returning a
     * result.
     */
    private fun validate(answer: () -> Result2<Unit, ErrorState>): List<CardActivationSignViewModel.UiState> {
        val flow = object : ScaFlow {
            override fun getAvailability(id: String?) = AvailabilityType.AVAILABLE
            override fun signOperation(signature: SignatureScaRequestModel): Result2<Unit, ErrorState> {
                signed = signature.values
                return answer()
            }
        }
        val viewModel = CardActivationSignViewModel(
            ValidateSignatureUseCase(flow, UnconfinedIoDispatchers),
            loading,
            object : GlobalErrorMapper {
                // Ignores the throwable: any thrown error maps to NETWORK_UNAVAILABLE, so that
                // value shows the thrown path went through this mapper.
                override fun map(throwable: Throwable) = GlobalErrorType.NETWORK_UNAVAILABLE
            }
        )
        val states = mutableListOf<CardActivationSignViewModel.UiState>()
        viewModel.state.onEach { states += it }.launchIn(scope)
        // Drains work queued at creation before the signature is sent.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.validateSignature(listOf("4", "7", "1"))
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun aValidSignatureGoesOnAndTheLoaderEndsWithItsDelay() {
        val states = validate { Result2.Success(Unit) }

        assertEquals(listOf("4", "7", "1"), signed)
        // A successful check emits only Loading; moving on is not reported as another state.
        assertEquals(listOf(CardActivationSignViewModel.UiState.Loading), states)
        assertTrue(loading.state.value is LoadingViewModelManager.LoadingState.DelayState)
    }

    @Test
    fun onlyAnScaErrorKeepsItsModelOtherFailuresAreGeneric() {
        val scaError = object : ScaErrorModel {}
        // `single()` asserts that a failure emits exactly one state; the cast fails if it is not a
        // ScaFailure.
        val sca = validate { Result2.Failure(ErrorState.ScaError("Wrong positions", "E12", scaError)) }.single()
            as CardActivationSignViewModel.UiState.ScaFailure
        assertSame(scaError, sca.error)
        assertEquals("Wrong positions", sca.description)

        val service = validate { Result2.Failure(ErrorState.ServiceError("Try later")) }.single()
        // The service error's description is dropped; such a failure shows the generic error type.
        assertEquals(GlobalErrorType.GENERIC_ERROR, (service as CardActivationSignViewModel.UiState.Error).errorType)

        // a thrown error goes through the global error mapper
        val thrown = validate { throw IllegalStateException("no connection") }.single()
        assertEquals(GlobalErrorType.NETWORK_UNAVAILABLE, (thrown as CardActivationSignViewModel.UiState.Error).errorType)
        // After a thrown error the loader still ends in its delay state, as it does on success.
        assertTrue(loading.state.value is LoadingViewModelManager.LoadingState.DelayState)
    }
}
