/*
 * Tests that the real-time offer view model turns a group's offers from one fake offers manager
 * into screen state, keeping only offers whose location allows their render type. Each test builds
 * a fresh view model through viewModel with a canned manager answer, calls loadOffers, and then
 * idles the main looper so posted work finishes before state or effects are read. A successful
 * load becomes a Data state. A failure is sent as an Error effect, and the state stays Loading.
 */
package com.calnono.one.lanvodex.ui.feature.viewmodel

import android.os.Looper
import app.core.result.Result2
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.ServiceFailure
import app.offers.location.LocationOfferFilter
import app.offers2.OffersManager
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOfferByLocationIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOfferCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOffersByGroupIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOffersCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.RemoveOfferFromSessionUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreOfferCarouselPositionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the main Looper that the tests idle to drain the view model's posted work.
 */
@RunWith(RobolectricTestRunner::class)
class RealTimeOfferViewModelTest {

    /**
     * The group is read through a getter, so group() runs only when asked; top and bottom are both
     * set by then and the locations list never holds a null.
     */
    private val top = object : GPLocation {
        override val locationId = "TOP"
        override val group: GPGroup get() = group()
    }
    private val bottom = object : GPLocation {
        override val locationId = "BOTTOM"
        override val group: GPGroup get() = group()
    }
    /**
     * Each call builds a new group object holding top and bottom, so every test and every location
     * sees the same id and locations.
     */
    private fun group(): GPGroup = object : GPGroup {
        override val id = "GP"
        override val locations = listOf(top, bottom)
    }
    /**
     * The render's type name, UnsupportedRenderType, is the string the filter below allows for
     * top.
     */
    private fun offer(id: String, location: GPLocation) =
        RealTimeOffer(id, Render.UnsupportedRenderType(id, emptyMap()), location, mutableMapOf())

    private fun viewModel(answer: Result2<Map<GPLocation, RealTimeOffer>, ServiceFailure>): RealTimeOfferViewModel {
        // The fake answers only loadGroupOffers, returning the canned result; any other manager
        // call throws with the method's name and fails the test.
        val manager = fake<OffersManager> { n, _ ->
            if (n != "loadGroupOffers") error(n)
            answer
        }
        // Only the top location takes this render type.
        val filter = object : LocationOfferFilter {
            // Bottom has no entry in this map, so an offer placed at bottom is dropped even though
            // it has the same render type.
            override val allowedOfferTypes = mapOf<GPLocation, Set<String>>(top to setOf("UnsupportedRenderType"))
        }
        val dispatchers = UnconfinedIoDispatchers
        // Every use case shares the one fake manager, so only the group load may reach it.
        return RealTimeOfferViewModel(
            NoErrorExpected,
            GetOffersByGroupIdUseCase(manager, filter, dispatchers),
            GetOfferByIdUseCase(manager, dispatchers),
            GetOfferByLocationIdUseCase(manager, dispatchers),
            GetOfferCarouselPositionUseCase(manager, dispatchers),
            GetOffersCarouselPositionUseCase(manager, dispatchers),
            StoreOfferCarouselPositionUseCase(manager, dispatchers),
            RemoveOfferFromSessionUseCase(manager, dispatchers),
        )
    }

    @Test
    fun `the group's allowed offers become the screen's data`() {
        val shown = offer("a", top)
        val viewModel = viewModel(Result2.Success(mapOf(top to shown, bottom to offer("b", bottom))))
        // The hashCode of 7 is passed through unchanged into the Data state.
        viewModel.loadOffers(group(), hashCode = 7)
        shadowOf(Looper.getMainLooper()).idle()
        // The offer at bottom is filtered out, so only top maps to its offer.
        assertEquals(RealTimeOfferViewModel.ViewState.Data(mapOf<GPLocation, RealTimeOffer>(top to shown), 7), viewModel.state.value)
    }

    @Test
    fun `a failed load reports its error and keeps the loading state`() {
        val failure = ServiceFailure.ServiceError("down")
        val viewModel = viewModel(Result2.Failure(failure))
        val effects = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Collection starts on an Unconfined scope before loading, so the Error effect is recorded
        // when it is emitted and not lost.
        viewModel.effects.onEach { effects += it }.launchIn(scope)
        viewModel.loadOffers(group())
        shadowOf(Looper.getMainLooper()).idle()
        // The scope is cancelled after the looper is drained, which stops the collector once every
        // effect has been recorded.
        scope.cancel()
        assertEquals(listOf(RealTimeOfferViewModel.Effect.Error(failure)), effects)
        assertEquals(RealTimeOfferViewModel.ViewState.Loading, viewModel.state.value)
    }
}
