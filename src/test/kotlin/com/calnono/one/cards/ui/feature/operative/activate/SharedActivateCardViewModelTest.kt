/*
 * The stub SCA flow answers `getOperationResult` with the given result, and the real confirm-data
 * use case passes it to the view model. `cardData` asks for the card data, runs the main looper
 * and returns the state. Each call builds a fresh view model, so the two outcomes do not affect
 * each other.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import android.os.Looper
import app.card2.CardData
import app.card2.ErrorState
import app.core.result.Result2
import app.operative.ScaFlow
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.cards.domain.usecase.operative.activate.GetConfirmCardDataUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The activation's last screen reads the activated card from the operative's result, or shows the error. */
@RunWith(RobolectricTestRunner::class)
class SharedActivateCardViewModelTest {

    private fun cardData(result: Result2<CardData, ErrorState>): SharedActivateCardViewModel.ViewState {
        val viewModel = SharedActivateCardViewModel(
            GetConfirmCardDataUseCase(object : ScaFlow {
                // Throws if called, so reading the card data must not check availability.
                override fun getAvailability(id: String?) = error("not used")
                override fun getOperationResult() = result
            }, UnconfinedIoDispatchers),
            NoErrorExpected,
        )
        viewModel.getCardData()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun theActivatedCardIsShownAndARefusalShowsTheError() {
        val card = CardData("https://cards.example/c-7.png", true, "4111 **** 1111", "ANA NOWAK", null)
        assertEquals(SharedActivateCardViewModel.ViewState.Data(card), cardData(Result2.Success(card)))
        // The service error's description is not carried over; any failure here becomes the bare
        // Error state.
        assertEquals(SharedActivateCardViewModel.ViewState.Error, cardData(Result2.Failure(ErrorState.ServiceError("blocked"))))
    }
}
