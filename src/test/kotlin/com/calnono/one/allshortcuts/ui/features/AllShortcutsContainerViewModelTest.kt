/*
 * Checks how the shortcuts container view model pairs navigation options with offers, before and
 * after loading. The offers manager fake returns one real-time offer only for the rounded-shortcut
 * location and a position of 2, and throws on any other call. The access type store is a proxy
 * that throws on every method. Before loadOffers, an RTO shortcut gets an empty carousel offer.
 * Afterwards, a shortcut at the loaded location gets the offer with its position, while one at a
 * different location still gets the empty one.
 */
package com.calnono.one.allshortcuts.ui.features

import android.os.Looper
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.SwapCarouselOffer
import app.navigation8.RtoOfferNavigation
import app.access2.AccessTypeStore
import app.offers2.OffersManager
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.allshortcuts.domain.lanvodex.usecase.GetLanvoDexShortcutsUseCase
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import java.lang.reflect.Proxy
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllShortcutsContainerViewModelTest {

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Its location matches the only one for which getLocationOffer answers. The render fake
     * returns null to every call.
     */
    private val offer = RealTimeOffer(
        "offer-1",
        fake<Render> { _, _ -> null },
        DorteNorLocation.RenderOnRoundedShortcut,
        mutableMapOf()
    )

    private val offers = fake<OffersManager> { name, args ->
        when (name) {
            "getLocationOffer" -> offer.takeIf { args[0] == DorteNorLocation.RenderOnRoundedShortcut }
            "getPosition" -> 2
            else -> throw AssertionError(name)
        }
    }

    /**
     * A dynamic proxy that implements just the given interface, whose every method throws
     * AssertionError naming that method. Proxy accepts only interface types.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw AssertionError(method.name) })

    /**
     * Wraps an RTO navigation that points at location as an available option.
     */
    private fun rtoShortcut(location: GPLocation) = NavigationOption(object : RtoOfferNavigation {
        override val rtoLocation = location
        override val navigationName = "rto"
    }, availabilityType = AvailabilityType.AVAILABLE)

    @Test
    fun `an offer shortcut gets the offer loaded for its location`() {
        val viewModel = AllShortcutsContainerViewModel(
            GetLanvoDexShortcutsUseCase(offers, dispatchers),
            NoErrorExpected,
            GetAccessTypeUseCase(unused(AccessTypeStore::class.java), dispatchers),
        )
        // The CLASSIC type is set before any offer lookup.
        viewModel.pgType = CommonPrinoMexDomainType.CLASSIC
        val plain = NavigationOption(object : InternalNavigation { override val navigationName = "plain" }, availabilityType = AvailabilityType.AVAILABLE)

        // A navigation that is not an RTO one gets null, not an empty carousel offer.
        assertNull(viewModel.getOfferForNavigation(plain))
        assertEquals(SwapCarouselOffer(), viewModel.getOfferForNavigation(rtoShortcut(DorteNorLocation.RenderOnRoundedShortcut)))

        viewModel.loadOffers()
        // Idling lets the load finish before the next lookups run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SwapCarouselOffer(offer, 2), viewModel.getOfferForNavigation(rtoShortcut(DorteNorLocation.RenderOnRoundedShortcut)))
        assertEquals(SwapCarouselOffer(), viewModel.getOfferForNavigation(rtoShortcut(DorteNorLocation.RenderOnRoundedShortcut2)))
    }
}
