/*
 * Runs each rule set through the real GetOffersByGroupIdUseCase. The OffersManager fake returns
 * one fixed answer to any call, so only the filtering decides the output. The group defaults to
 * the PFM group and is set to MailboxGroup for the mailbox rules.
 */
package pfm

import app.core.result.Result2
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.ServiceFailure
import app.offers.location.LocationOfferFilter
import app.offers2.OffersManager
import com.calnono.flame.testing.fake
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lanvodex.domain.usecase.GetOffersByGroupIdUseCase
import com.calnono.one.mailbox.common.locations.MailboxGroup
import com.calnono.one.mailbox.common.locations.MailboxRTOLocation
import com.calnono.one.torladex.domain.locations.PFMLocation
import com.calnono.one.torladex.domain.locations.PfmLocationGroup
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import zm.mailbox.MailboxCampaignRules

/**
 * A feature's real-time offers as GetOffersByGroupIdUseCase loads them with that feature's location rules: only the
 * render kinds a slot takes stay (PFM banners: carousel or image banner; mailbox inbox: image or icon banner; mailbox
 * interstitials: interstitial); offers for slots the rules do not name are dropped; a failed load passes on as is.
 */
class PfmBannerRulesTest {

    /**
     * There is one render of each kind, and tests pair them with slots; the contents of the
     * renders are never asserted apart from the offers themselves.
     */
    private val image = Render.ImageBanner("i", null, "https://offers.local/i.png", null, null, null)
    private val icon = Render.IconBanner("c", null, backGroundColor = null, backgroundImageUrl = null, backgroundAlternateText = null,
        iconUrl = null, text = "Save more", colorText = null, action = null, closeAction = null)
    private val carousel = Render.Carrousel("k", null, listOf(image))
    private val interstitial = Render.Interstitial("s", null, "t", null, null, null, null, null, null, false, null, null, null, null)

    /**
     * Builds a map entry keyed by the location, with the offer id taken from that location's id,
     * so each location fills at most one slot in the map.
     */
    private fun offer(location: GPLocation, render: Render) = location to RealTimeOffer(location.locationId, render, location, mutableMapOf())

    /**
     * single() collects the flow and throws if it emits no value or more than one, so the use case
     * must emit exactly one result per load.
     */
    private fun load(rules: LocationOfferFilter, answer: Result2<Map<GPLocation, RealTimeOffer>, ServiceFailure>, group: GPGroup = PfmLocationGroup) = runBlocking {
        GetOffersByGroupIdUseCase(fake<OffersManager> { _, _ -> answer }, rules, UnconfinedIoDispatchers)
            .prepare(GetOffersByGroupIdUseCase.Input(group, emptyMap())).single()
    }

    @Test
    fun onlyTheRenderKindsASlotTakesAreKept() {
        val pfm = mapOf(
            offer(PFMLocation.BannerUnderFooter, carousel),
            offer(PFMLocation.BannerUnderIncomeAndExpenses, icon),
            offer(MailboxRTOLocation.BannerInbox, image),
        )
        // Of the three PFM entries, only the carousel under the footer stays. The icon banner is a
        // kind that its slot does not take, and the inbox slot is not one that the PFM rules name.
        assertEquals(Result2.Success(mapOf(offer(PFMLocation.BannerUnderFooter, carousel))), load(PfmBannerRules(), Result2.Success(pfm)))

        val mailbox = mapOf(
            offer(MailboxRTOLocation.BannerInbox, icon),
            offer(MailboxRTOLocation.Interstitial, image),
            offer(MailboxRTOLocation.BottomSheetInterstitial, interstitial),
            offer(PFMLocation.BannerUnderFooter, image),
        )
        // Under the mailbox rules, the inbox icon and the bottom-sheet interstitial stay. The
        // image in the interstitial slot is dropped, and so is the PFM footer banner.
        assertEquals(
            Result2.Success(mapOf(offer(MailboxRTOLocation.BannerInbox, icon), offer(MailboxRTOLocation.BottomSheetInterstitial, interstitial))),
            load(MailboxCampaignRules(), Result2.Success(mailbox), MailboxGroup)
        )
    }
}
