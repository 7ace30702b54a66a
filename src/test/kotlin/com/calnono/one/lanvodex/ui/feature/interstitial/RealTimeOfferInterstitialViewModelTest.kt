/*
 * Checks that getOfferInterstitial makes a found offer the view model's state. A missing offer
 * instead becomes an Error effect while the shown offer stays. The fake manager answers the offer
 * only for getOffer with 42, and null for everything else. So the use case gets null for the
 * missing id.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealTimeOfferInterstitialViewModelTest {

    /**
     * Kept in a field so each assertion compares against the same instance.
     */
    private val offer = RealTimeOffer("42", Render.UnsupportedRenderType("r", null), BasicGPLocation.values().first(), mutableMapOf())

    @Test
    fun `a known offer becomes the state, an unknown one an error effect that keeps the shown offer`() {
        val dispatchers = UnconfinedDispatchers
        // Other members and ids answer null instead of failing.
        val offers = fake<OffersManager> { name, args -> if (name == "getOffer" && args[0] == "42") offer else null }
        val viewModel = RealTimeOfferInterstitialViewModel(
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
            GetOfferByIdUseCase(offers, dispatchers),
            StoreSelectedInterstitialButtonUseCase(fake(), dispatchers)
        )
        val effects = mutableListOf<RealTimeOfferInterstitialViewModel.Effect>()
        // Collected on an unconfined dispatcher from before the first request.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effects.collect { effects += it } }

        viewModel.getOfferInterstitial("42")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(offer, viewModel.state.value)
        // A successful lookup emits no effect.
        assertTrue(effects.isEmpty())

        viewModel.getOfferInterstitial("missing")
        shadowOf(Looper.getMainLooper()).idle()
        // The failed lookup keeps the previous state.
        assertEquals(offer, viewModel.state.value)
        assertEquals(listOf(RealTimeOfferInterstitialViewModel.Effect.Error), effects)
    }

}
