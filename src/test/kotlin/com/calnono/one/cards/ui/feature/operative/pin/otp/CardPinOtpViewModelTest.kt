package com.calnono.one.cards.ui.feature.operative.pin.otp

import android.os.Looper
import app.card.pin.CardError
import app.core.result.Result2
import app.operative.ScaScenarioProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateOtpPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.CoreScaErrorModel
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Confirming a card's PIN query with the SMS code, through the view model's factory and the real validation use case:
 * the typed code goes to the SCA provider; an accepted code keeps the screen loading (the next step follows), an SCA
 * refusal is shown with its own error and any other failure as the generic error.
 */
@RunWith(RobolectricTestRunner::class)
class CardPinOtpViewModelTest {
    private val sent = mutableListOf<String>()

    private fun validate(answer: Result2<ScaScenarioModel, CardError>): List<CardPinOtpViewModel.ViewState> {
        val provider = object : ScaScenarioProvider {
            override fun otpScenario(otpScaRequest: OtpScaRequestModel): Result2<ScaScenarioModel, CardError> {
                sent += otpScaRequest.otp
                return answer
            }
        }
        val viewModel = CardPinOtpViewModel_Factory.create(
            Provider { fake() },
            Provider { ValidateOtpPinQueryUseCase(provider, UnconfinedDispatchers) },
            Provider { LoadingViewModelManager() },
            Provider { NoErrorExpected },
        ).get()
        val events = mutableListOf<CardPinOtpViewModel.ViewState>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.validateOtp("123456")
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun anAcceptedCodeKeepsTheScreenLoading() {
        assertEquals(listOf(CardPinOtpViewModel.ViewState.Loading), validate(Result2.Success(ScaScenarioModel.OtpSca())))
        assertEquals(listOf("123456"), sent)
    }

    @Test
    fun anScaRefusalHasItsOwnErrorAndOtherFailuresAreGeneric() {
        val refusal = CardError.ScaError("wrong code", "OTP_1", CoreScaErrorModel.BlackList, "debit")
        assertEquals(listOf(CardPinOtpViewModel.ViewState.ScaError(refusal)), validate(Result2.Failure(refusal)))
        assertEquals(listOf(CardPinOtpViewModel.ViewState.GlobalError()), validate(Result2.Failure(CardError.ServiceError())))
    }
}
