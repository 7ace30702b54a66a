/*
 * Drives the signature step of the card block. Its CardScaFlow delegates every member to a
 * throwing fake and overrides only the scenario lookup and the signing. Each test builds a view
 * model whose signing outcome comes from the given lambda. The after helper runs one action, idles
 * the main looper and reads the resulting UI state. A GlobalErrorMapper fake maps any thrown error
 * to NETWORK_UNAVAILABLE, so a thrown exception can be told apart from a returned failure.
 */
package com.calnono.one.cards.ui.feature.operative.block.signature

import android.os.Looper
import app.cards.block.OperativeError
import app.core.result.Result2
import app.operative.CardScaFlow
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.block.GetSignatureModelCardBlockUseCase
import com.calnono.one.cards.domain.usecase.operative.block.ValidateSignatureCardBlockUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Blocking a card: the signature step shows its positions, then signs them; each failure has its own state. */
@RunWith(RobolectricTestRunner::class)
class CardBlockSignViewModelTest {

    /**
     * Returned by every getScaScenario call; the states are compared against this same instance.
     */
    private val signature = ScaScenarioModel.SignatureSca(SignatureScaModel(3, listOf(2, 4, 7)))
    /**
     * Values of each signature request. They are recorded only after sign returns, so a throwing
     * sign records nothing.
     */
    private val signed = mutableListOf<List<String>>()

    private fun viewModel(sign: () -> Result2<Unit, OperativeError>): CardBlockSignViewModel {
        val io = UnconfinedIoDispatchers
        val flow = object : CardScaFlow by fake<CardScaFlow>({ n, _ -> error(n) }) {
            override fun getScaScenario(): Result2<ScaScenarioModel, OperativeError> = Result2.Success(signature)
            // Inside this override the parameter named signature is the request, and it shadows
            // the field of the same name.
            override fun signOperation(signature: SignatureScaRequestModel): Result2<Unit, OperativeError> =
                sign().also { signed += signature.values }
        }
        return CardBlockSignViewModel(ValidateSignatureCardBlockUseCase(flow, io), GetSignatureModelCardBlockUseCase(flow, io),
            LoadingViewModelManager(), fake<GlobalErrorMapper> { _, _ -> GlobalErrorType.NETWORK_UNAVAILABLE })
    }

    private fun CardBlockSignViewModel.after(action: CardBlockSignViewModel.() -> Unit): CardBlockSignViewModel.UiState {
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value
    }

    @Test
    fun thePositionsAreShownAndTheSignatureBlocksTheCard() {
        val viewModel = viewModel { Result2.Success(Unit) }
        assertEquals(CardBlockSignViewModel.UiState.ScaModel(signature), viewModel.after { getScaModel() })
        // The three typed values reach signOperation as they are, and success moves the state to
        // SuccessState.
        assertEquals(CardBlockSignViewModel.UiState.SuccessState, viewModel.after { validateSignature(listOf("a", "b", "c")) })
        assertEquals(listOf(listOf("a", "b", "c")), signed)
        assertEquals(CardBlockSignViewModel.UiState.IdleState, viewModel.after { resetState() })
    }

    @Test
    fun aWrongSignatureIsToldApartFromOtherFailures() {
        val model = object : ScaErrorModel {}
        // An ScaError keeps its model and its message in SignatureError; its code "S3" does not
        // appear in the state.
        assertEquals(CardBlockSignViewModel.UiState.SignatureError(model, "Wrong characters"),
            viewModel { Result2.Failure(OperativeError.ScaError("Wrong characters", "S3", model)) }.after { validateSignature(listOf("x")) })
        // A returned ServiceError gives GlobalError with its default argument.
        assertEquals(CardBlockSignViewModel.UiState.GlobalError(),
            viewModel { Result2.Failure(OperativeError.ServiceError("down")) }.after { validateSignature(listOf("x")) })
        // A thrown exception goes through the mapper instead and gives
        // GlobalError(NETWORK_UNAVAILABLE).
        assertEquals(CardBlockSignViewModel.UiState.GlobalError(GlobalErrorType.NETWORK_UNAVAILABLE),
            viewModel { throw IllegalStateException("offline") }.after { validateSignature(listOf("x")) })
    }
}
