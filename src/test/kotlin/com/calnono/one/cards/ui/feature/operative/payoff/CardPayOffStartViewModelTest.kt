/*
 * Drives the pay-off start step's setUp through SetUpCardPayOffUseCase and returns the view model
 * with the effects it sent. The flow answers status, availability and the set-up result by method
 * name, with availability and result taken from each call of start. The store is shared by every
 * start call within one test. It is also where a CardPayOffComposeModel from an earlier operative
 * is expected to be removed.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import android.os.Looper
import app.core.result.Result2
import app.operative.CardPayOffFlow
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.payoff.SetUpCardPayOffUseCase
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payoff.model.PayOffError
import payoff.model.PayOffSetupModel

/** Paying off a credit card: the start step gives the SCA configuration or an effect for the dialog. */
@RunWith(RobolectricTestRunner::class)
class CardPayOffStartViewModelTest {

    private val store = MapStore()
    /**
     * Only the signature step is on, so comparing scaConfig checks this exact configuration.
     */
    private val sca = ScaConfigurationModel(signatureStep = true, otpStep = false)
    /**
     * The view model's compose model is kept in the store under this key.
     */
    private val key = CardPayOffComposeModel::class.java.canonicalName!!

    private fun start(available: AvailabilityType, result: Result2<PayOffSetupModel, CardsOperativeErrorType>):
        Pair<CardPayOffStartViewModel, List<CardPayOffStartViewModel.UiEffect>> {
        val flow = fake<CardPayOffFlow> { n, _ ->
            when (n) {
                "getPayOffStatus" -> AvailabilityType.AVAILABLE
                "getAvailability" -> available
                "getPayOffResult" -> result
                else -> error(n)
            }
        }
        // Any call other than getId fails with its name.
        val selection = fake<OperativeCardSelectionRepository> { n, _ -> if (n == "getId") "card-1" else error(n) }
        val viewModel = CardPayOffStartViewModel(SetUpCardPayOffUseCase(flow, selection, UnconfinedIoDispatchers), NoErrorExpected, store)
        val effects = mutableListOf<CardPayOffStartViewModel.UiEffect>()
        // Collection starts before setUp, so effects sent during it are caught.
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())
        viewModel.setUp()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to effects
    }

    @Test
    fun aPayableCardGivesItsScaConfigurationAndClearsTheLastOperative() {
        // A model left from an earlier operative, which a successful set-up is expected to clear
        // from the store.
        store.put(key, CardPayOffComposeModel(titleAmount = "left from before"))
        val (viewModel, effects) = start(AvailabilityType.AVAILABLE, Result2.Success(PayOffSetupModel(sca, true)))
        assertEquals(sca, viewModel.scaConfig.value)
        assertEquals(emptyList<Any>(), effects)
        // After set-up, get gives null for the key.
        assertNull(store.get<CardPayOffComposeModel>(key))
    }

    @Test
    fun failuresBecomeTheDialogsEffects() {
        fun effect(available: AvailabilityType, result: Result2<PayOffSetupModel, CardsOperativeErrorType>) = start(available, result).second.single()
        // Availability decides first here: the set-up result is a success, yet NOT_ENABLED gives
        // RetryEffect.
        assertEquals(CardPayOffStartViewModel.UiEffect.RetryEffect, effect(AvailabilityType.NOT_ENABLED, Result2.Success(PayOffSetupModel(sca, true))))
        // A service error keeps its message in ServiceErrorEffect.
        assertEquals(CardPayOffStartViewModel.UiEffect.ServiceErrorEffect("Try later"),
            effect(AvailabilityType.AVAILABLE, Result2.Failure(PayOffError.ServiceError("Try later"))))
        // An SCA error with no message or code becomes a generic global error.
        assertEquals(CardPayOffStartViewModel.UiEffect.GlobalErrorEffect(GlobalErrorType.GENERIC_ERROR),
            effect(AvailabilityType.AVAILABLE, Result2.Failure(PayOffError.ScaError(null, null, object : ScaErrorModel {}))))
        // Other errors are handed to FailureEffect as they are.
        assertEquals(CardPayOffStartViewModel.UiEffect.FailureEffect(PayOffError.RelatedAccountNotFound),
            effect(AvailabilityType.AVAILABLE, Result2.Failure(PayOffError.RelatedAccountNotFound)))
    }
}
