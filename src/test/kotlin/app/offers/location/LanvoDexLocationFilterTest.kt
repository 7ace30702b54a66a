/*
 * Builds offer maps keyed by slot, runs them through GetOffersByGroupIdUseCase with a fake
 * OffersManager and the factory's bound filter, and compares the Result2 that the flow emits. The
 * first test feeds nine offers to a filter built with three feature rule sets. The second builds
 * the filter with a one-slot rule of its own, to see which entry decides a home slot.
 */
package app.offers.location

import app.core.result.Result2
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.ServiceFailure
import app.mybusiness.rto.LocationBasketMap
import app.offers2.OffersManager
import com.calnono.flame.testing.fake
import com.calnono.one.common.BasicGPLocation
import com.calnono.one.common.DorteNorGroup
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lanvodex.domain.usecase.GetOffersByGroupIdUseCase
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation
import com.calnono.one.torladex.domain.locations.PFMLocation
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pfm.PfmBannerRules
import zm.mailbox.MailboxCampaignRules

/**
 * Group offers as GetOffersByGroupIdUseCase loads them with the app's bound filter (LanvoDexLocationFilter, built by its
 * factory from the empty local filter and the features' rules): the home slots' own render kinds, the features' slots by
 * their rules, and the home entries win over a feature rule for the same slot.
 */
class LanvoDexLocationFilterTest {

    /**
     * The rules name allowed kinds by the render class's simple name, as the second test's rule
     * does, so these four fixtures stand for four kinds.
     */
    private val image = Render.ImageBanner("i", null, "https://offers.local/i.png", null, null, null)
    private val banner = Render.Banner2("b", null, null, null, null, "1", null, null, null, null, null, null)
    private val carousel = Render.Carrousel("k", null, listOf(image))
    private val interstitial = Render.Interstitial("s", null, "t", null, null, null, null, null, null, false, null, null, null, null)

    /**
     * Pairs the slot with an offer whose id is the slot's own id, so mapOf over these pairs keys
     * each offer by its slot.
     */
    private fun offer(location: GPLocation, render: Render) = location to RealTimeOffer(location.locationId, render, location, mutableMapOf())

    /**
     * The factory takes one lambda that gives the empty default local filter and one that gives
     * the feature rules as a set, and get() returns the bound filter.
     */
    private fun filter(vararg features: LocationOfferFilter): LocationOfferFilter =
        LanvoDexLocationFilterFactory.create({ LocationOfferFilter.DefaultLocationOfferFilter() }, { features.toSet() }).get()

    /**
     * The fake OffersManager answers with the given map whatever it is asked, and single() throws
     * unless the flow emits exactly one value.
     */
    private fun load(filter: LocationOfferFilter, offers: Map<GPLocation, RealTimeOffer>) = runBlocking {
        GetOffersByGroupIdUseCase(fake<OffersManager> { _, _ -> Result2.Success(offers) }, filter, UnconfinedIoDispatchers)
            .prepare(GetOffersByGroupIdUseCase.Input(DorteNorGroup, emptyMap())).single()
    }

    @Test
    fun theBoundFilterKeepsWhatEachSlotTakes() {
        val offers = mapOf(
            offer(DorteNorLocation.Carousel, banner),
            offer(DorteNorLocation.BannerUnderBasketAccounts, carousel),
            offer(DorteNorLocation.BannerIntraBasketAccounts, carousel),
            offer(DorteNorLocation.InterstitialStories, interstitial),
            offer(BasicGPLocation.Interstitial, interstitial),
            offer(BasicGPLocation.BannerUnderAccounts, carousel),
            offer(PFMLocation.BannerUnderFooter, carousel),
            offer(MyBusinessLocation.MyBusinessHomeAccountBasket, banner),
            offer(MyBusinessLocation.MyBusinessHomePoS, banner),
        )
        // Five of the nine survive: the home Carousel banner, the basket carousel under accounts,
        // the basic Interstitial, the PFM footer carousel and the business account basket banner.
        // Map equality ignores order.
        val kept = mapOf(
            offer(DorteNorLocation.Carousel, banner),
            offer(DorteNorLocation.BannerUnderBasketAccounts, carousel),
            offer(BasicGPLocation.Interstitial, interstitial),
            offer(PFMLocation.BannerUnderFooter, carousel),
            offer(MyBusinessLocation.MyBusinessHomeAccountBasket, banner),
        )
        assertEquals(Result2.Success(kept), load(filter(PfmBannerRules(), MailboxCampaignRules(), LocationBasketMap()), offers))
    }

    @Test
    fun theHomeSlotsOwnEntriesWinOverAFeatureRule() {
        val feature = object : LocationOfferFilter {
            override val allowedOfferTypes = mapOf<GPLocation, Set<String>>(
                DorteNorLocation.Carousel to setOf(Render.Interstitial::class.java.simpleName),
            )
        }
        val offers = mapOf(offer(DorteNorLocation.Carousel, banner))
        // A banner at Carousel passes and an interstitial there is dropped, though the feature
        // allows only Interstitial at that slot, so the home entry replaces the feature's set
        // instead of merging with it.
        assertEquals(Result2.Success(offers), load(filter(feature), offers))
        assertEquals(Result2.Success(emptyMap<GPLocation, RealTimeOffer>()), load(filter(feature), mapOf(offer(DorteNorLocation.Carousel, interstitial))))
    }
}
