/*
 * Checks that getOfferBottomSheetInterstitial shows a known offer and reports an unknown one.
 * GetOfferByIdUseCase reads a fake manager that answers the offer for 42 and null otherwise,
 * failing on any member but getOffer. The selected-button use case is passed only to complete the
 * constructor.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import android.os.Looper
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.offers2.OffersManager
import com.calnono.flame.testing.fake
import com.calnono.one.common.BasicGPLocation
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreSelectedInterstitialButtonUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSheetInterstitialViewModelTest {

    @Test
    fun aKnownOfferIsShownInTheSheetAndAnUnknownOneIsAnError() {
        // Any render works here, since the test compares the whole offer.
        val offer = RealTimeOffer("42", Render.UnsupportedRenderType("r", null), BasicGPLocation.values().first(), mutableMapOf())
        val viewModel = BottomSheetInterstitialViewModel(
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
            GetOfferByIdUseCase(fake<OffersManager> { n, a -> check(n == "getOffer"); if (a[0] == "42") offer else null }, UnconfinedDispatchers),
            StoreSelectedInterstitialButtonUseCase(fake(), UnconfinedDispatchers),
        )
        val events = mutableListOf<BottomSheetInterstitialEvent>()
        // Collection starts before the first request, so an ErrorEvent is caught when it is
        // emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }

        viewModel.getOfferBottomSheetInterstitial("42")
        // Runs the work queued on the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomSheetInterstitialUiState.ReadyView(offer), viewModel.uiState.value)

        viewModel.getOfferBottomSheetInterstitial("gone")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BottomSheetInterstitialEvent.ErrorEvent), events)
        // A failed lookup emits ErrorEvent and leaves the earlier ReadyView in place.
        assertEquals(BottomSheetInterstitialUiState.ReadyView(offer), viewModel.uiState.value)
    }
}
