package com.calnono.one.cards.ui.feature.operative.pin.oap

import android.os.Looper
import app.card.pin.CardError
import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.operative.ScaScenarioProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.pinquery.ConfirmOAPPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardDataPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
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
 * Showing a card's PIN after mobile authorization, through the view model's factory and the real pin-query use cases:
 * the authorization is requested as the view model is made and again on confirm; the PIN query then returns the card;
 * failures of either step reach the screen as the card error.
 */
@RunWith(RobolectricTestRunner::class)
class CardPinOapViewModelTest {
    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.ACTIVE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private var authorizations = 0

    private fun viewModel(authorization: Result2<ScaScenarioModel, CardError>, pin: Result2<app.cards.model.CardModel, CardError>): CardPinOapViewModel {
        val provider = object : ScaScenarioProvider {
            override fun defaultScenario() = authorization.also { authorizations++ }
            override fun cardScenarios() = pin
        }
        return CardPinOapViewModelFactory.create(
            Provider { NoErrorExpected },
            Provider { LoadingViewModelManager() },
            Provider { GetCardDataPinQueryUseCase(provider, UnconfinedDispatchers) },
            Provider { ConfirmOAPPinQueryUseCase(provider, UnconfinedDispatchers) },
        ).get()
    }

    @Test
    fun theAuthorizationStartsOnOpeningAndTheConfirmedQueryShowsTheCard() {
        val scenario = ScaScenarioModel.OtpSca()
        val viewModel = viewModel(Result2.Success(scenario), Result2.Success(card))
        val events = mutableListOf<CardPinOapViewModel.ViewState>()
        viewModel.eventsFlow.onEach { events += it }.launchIn(MainScope())
        idle()
        // Requested as the view model is made; that first answer has no listener yet (the events keep no replay).
        assertEquals(1, authorizations)
        viewModel.confirmOAP()
        viewModel.getPin()
        idle()
        assertEquals(
            listOf(CardPinOapViewModel.ViewState.AuthorizationSuccess(scenario), CardPinOapViewModel.ViewState.Success(card)),
            events,
        )
    }

    @Test
    fun aRefusedAuthorizationOrPinQueryIsShownAsTheCardError() {
        val refused = CardError.ServiceError("refused")
        val viewModel = viewModel(Result2.Failure(refused), Result2.Failure(CardError.Unknown))
        val events = mutableListOf<CardPinOapViewModel.ViewState>()
        viewModel.eventsFlow.onEach { events += it }.launchIn(MainScope())
        idle()
        viewModel.confirmOAP()
        viewModel.getPin()
        idle()
        assertEquals(
            listOf(CardPinOapViewModel.ViewState.Error(refused), CardPinOapViewModel.ViewState.Error(CardError.Unknown)),
            events,
        )
    }
}
