/*
 * Checks the CVV and number view model after mobile authorization. One CardScaRepository fake
 * serves the three use cases. The scenario lookup succeeds, validateOtp returns the given answer
 * and the operative holds card "card-7". Each fetch builds a fresh view model, subscribes to its
 * state after an idle, calls getCardCvvPan, idles and returns the states seen. Any other
 * repository member throws with its name.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.oap

import android.os.Looper
import app.cards.model.DebitCardModel
import app.core.result.Result2
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.cvvpan.CardCvvPanConfirmUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import norvivan.CardCvvPanOperative
import norvivan.CardScaRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After the mobile authorization the card's CVV and number are fetched for the selected card, or the failure is told. */
@RunWith(RobolectricTestRunner::class)
class CardCvvPanOapViewModelTest {

    private val card = DebitCardModel("card-7", null, "1234", null, null, null, CardState.values().first())
    /**
     * Returned by the scenario lookup; the success state is expected to carry this instance.
     */
    private val scenario = ScaScenarioModel.NoScaValidation("cvv")

    private fun fetch(answer: Result2<ScaScenarioModel, CardsOperativeErrorModel>): List<CardCvvPanOapViewModel.UiState> {
        val io = UnconfinedIoDispatchers
        val repository = fake<CardScaRepository> { n, _ ->
            when (n) {
                "fetchScaScenarioWithDetails" -> Result2.Success(scenario)
                "validateOtp" -> answer
                "getOperative" -> CardCvvPanOperative(card)
                else -> error(n)
            }
        }
        val viewModel = CardCvvPanOapViewModel(CardCvvPanConfirmUseCase(repository, io), GetCardCvvPanUseCase(repository, io),
            GetCardCvvPanOperativeUseCase(repository, io), NoErrorExpected, LoadingViewModelManager())
        val states = mutableListOf<CardCvvPanOapViewModel.UiState>()
        // Collected on MainScope; the idle before getCardCvvPan lets the collector start first.
        viewModel.state.onEach { states += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.getCardCvvPan()
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun anAuthorizedQueryShowsTheSelectedCard() {
        // One state per fetch: success shows the operative's card with the scenario.
        assertEquals(listOf(CardCvvPanOapViewModel.UiState.Success(card, scenario)), fetch(Result2.Success(scenario)))
    }

    @Test
    fun countryAndScaFailuresKeepTheirDetail() {
        // A CountryError without detail gives CountryError(null).
        assertEquals(listOf(CardCvvPanOapViewModel.UiState.CountryError(null)), fetch(Result2.Failure(CardsOperativeErrorModel.CountryError())))
        // An ScaError passes on only its message; the code "E7", the model and "debit" do not
        // appear in the state.
        assertEquals(listOf(CardCvvPanOapViewModel.UiState.Error("Code expired")),
            fetch(Result2.Failure(CardsOperativeErrorModel.ScaError("Code expired", "E7", object : ScaErrorModel {}, "debit"))))
        // Unavailable carries no message, so Error takes its default.
        assertEquals(listOf(CardCvvPanOapViewModel.UiState.Error()), fetch(Result2.Failure(CardsOperativeErrorModel.Unavailable)))
    }
}
