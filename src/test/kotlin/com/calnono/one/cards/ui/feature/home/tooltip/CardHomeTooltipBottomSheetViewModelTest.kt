/*
 * Builds the sheet's view model over the real candidate-offer use case and a fake repository that
 * answers from a map keyed by location value. The fake records each location it is asked for. The
 * view model loads on construction; `opened` runs the looper and checks that exactly one location
 * was asked before returning the resulting state.
 */
package com.calnono.one.cards.ui.feature.home.tooltip

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telvera.GartaZaRepository

/**
 * The cards home's tooltip sheet asks for the offer of the toolbar tooltip's video location: once answered, the
 * video part is shown with that offer.
 */
@RunWith(RobolectricTestRunner::class)
class CardHomeTooltipBottomSheetViewModelTest {

    private fun opened(offers: Map<String, Offer>): CardHomeTooltipBottomSheetViewModel.UiState {
        val asked = mutableListOf<String>()
        // Throws for any method but `getOfferForLocation`. It reads the first argument as a
        // location, records its value and returns the mapped offer, or null for an unknown
        // location.
        val repository = fake<GartaZaRepository> { name, args ->
            if (name != "getOfferForLocation") error(name)
            (args[0] as GartaZaLocation).value.also { asked += it }.let { offers[it] }
        }
        val viewModel = CardHomeTooltipBottomSheetViewModel(GetCandidateOfferUseCase(repository, UnconfinedIoDispatchers), NoErrorExpected)
        // Runs the load the view model queued when it was created.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("CARD_TOOLBAR_TOOLTIP_VIDEO"), asked)
        return viewModel.state.value
    }

    @Test
    fun theVideoPartShowsTheTooltipLocationsOffer() {
        val video = Offer("tooltip-video")
        assertEquals(
            CardHomeTooltipBottomSheetViewModel.UiState.VideoIsAvailable(video),
            opened(mapOf("CARD_TOOLBAR_TOOLTIP_VIDEO" to video, "OTHER" to Offer("other")))
        )
    }
}
