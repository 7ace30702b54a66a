/*
 * Checks that storeOfferPosition hands the location and position through
 * StoreOfferCarouselPositionUseCase to OffersManager.setPosition. The fake manager records
 * setPosition's arguments and throws on any other member. The error mapper throws if it is ever
 * asked to map anything.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import android.os.Looper
import app.offers2.OffersManager
import com.calnono.flame.testing.fake
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lanvodex.domain.usecase.GetOfferCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreOfferCarouselPositionUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealTimeOfferSampleViewModelTest {

    @Test
    fun theShownCarouselPositionIsStoredForItsLocation() {
        val stored = mutableListOf<List<Any?>>()
        // fake passes each call's member name and arguments; args becomes a list so it compares by
        // value.
        val offers = fake<OffersManager> { name, args -> if (name == "setPosition") stored += args.toList() else error(name) }
        val io = UnconfinedIoDispatchers
        val viewModel = RealTimeOfferSampleViewModel(
            GetOfferCarouselPositionUseCase(offers, io),
            StoreOfferCarouselPositionUseCase(offers, io),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no exception expected") },
        )

        viewModel.storeOfferPosition(UnknownRTOLocation.UnknownLocation, 2)
        // Runs the work queued on the main looper, so the store call has happened before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf<Any?>(UnknownRTOLocation.UnknownLocation, 2)), stored)
    }
}
