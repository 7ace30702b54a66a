/*
 * Runs getOfferInterstitial and closeInterstitial in sequence against one view model. Its events
 * are collected in a MainScope that is cancelled after the test. Each call is followed by idle, so
 * work queued on the main looper, the event collection included, has run before the assertions.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.container

import android.os.Looper
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.offers2.OffersManager
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.common.BasicGPLocation
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The real-time offer's full-screen container: a known offer is shown, an unknown one gives the error, closing says whether a navigation follows. */
@RunWith(RobolectricTestRunner::class)
class RealTimeOfferInterstitialContainerViewModelTest {

    /**
     * MainScope dispatches to the main looper, which the test drives by idling it.
     */
    private val scope = MainScope()
    private val offer = RealTimeOffer("42", Render.UnsupportedRenderType("r", null), BasicGPLocation.values().first(), mutableMapOf())
    /**
     * The fake manager answers the offer for 42 and null for any other call.
     */
    private val viewModel = RealTimeOfferInterstitialContainerViewModel(
        NoErrorExpected,
        GetOfferByIdUseCase(fake<OffersManager> { n, a -> if (n == "getOffer" && a[0] == "42") offer else null }, UnconfinedDispatchers)
    )
    private val events = mutableListOf<ContainerEvent>()

    @After
    fun stop() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aKnownOfferIsShownAnUnknownOneGivesTheErrorAndKeepsIt() {
        viewModel.events.onEach { events += it }.launchIn(scope)
        idle()
        // Before any request the state is Idle.
        assertEquals(ViewState.Idle, viewModel.state.value)

        viewModel.getOfferInterstitial("42")
        idle()
        assertEquals(ViewState.ReadyView(offer), viewModel.state.value)
        assertEquals(emptyList<ContainerEvent>(), events)

        viewModel.getOfferInterstitial("gone")
        idle()
        // The failed lookup leaves the shown offer in place and adds ShowError.
        assertEquals(ViewState.ReadyView(offer), viewModel.state.value)
        assertEquals(listOf(ContainerEvent.ShowError), events)

        viewModel.closeInterstitial(hasNavigation = true)
        idle()
        // CloseDialog carries the hasNavigation flag passed to closeInterstitial.
        assertEquals(listOf(ContainerEvent.ShowError, ContainerEvent.CloseDialog(true)), events)
    }
}
