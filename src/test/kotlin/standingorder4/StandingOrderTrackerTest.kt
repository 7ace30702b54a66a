/*
 * Builds the tracker through StandingOrderTrackerFactory, with Providers supplying an analytics
 * fake and a currency-options fake, then checks the calls that reach analytics. Values set between
 * calls show up in later ones: the screen tracked first has an empty gp_type, while the event
 * after setPageType carries "classic" and a transfer_date. Each analytics call is recorded as its
 * name followed by its arguments.
 */
package standingorder4

import analytics2.AnalyticsTracker
import com.calnono.flame.testing.fake
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.StandingOrderEditOperative
import currency.format.CurrencyFormatOptions
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

class StandingOrderTrackerTest {

    private val calls = mutableListOf<List<Any?>>()
    private val analytics = fake<AnalyticsTracker> { name, args -> calls += listOf(name) + args.toList() }
    /**
     * Only getCountryCode may be called, and any other call fails through error(name); its "PL"
     * answer becomes transfer_target_country.
     */
    private val coreConfig = fake<CurrencyFormatOptions> { name, _ -> if (name == "getCountryCode") "PL" else error(name) }

    @Test
    fun `the standing-order edit screens and events carry the page, the order type and the bank's country`() {
        val tracker = StandingOrderTrackerFactory.create(Provider { analytics }, Provider { coreConfig }).get()

        tracker.trackScreen(StandingOrderEditOperative.STANDING_ORDER_EDIT_INPUT, "form")
        tracker.setPageType("classic")
        tracker.setStandingOrderType(StandingOrderType.PERIODIC)
        tracker.trackEvent(StandingOrderEditOperative.STANDING_ORDER_EDIT_CONFIRM, StandingOrderEditOperative.Event.CLICK_CONFIRM, "confirm")

        // Parameters that both the screen call and the event call must carry.
        val common = mapOf(
            "page_category" to "servicing", "app_interface" to "personal", "product_category" to "payments",
            "product_subcategory" to "transfer", "transfer_target_country" to "PL"
        )
        assertEquals(
            listOf("trackScreen", "/send_money/standing_order/edit", common + mapOf("page_type" to "form", "gp_type" to "")),
            calls[0]
        )
        assertEquals(
            listOf(
                "trackEvent", "/send_money/standing_order/confirm", "save_changes",
                common + mapOf("page_type" to "confirm", "gp_type" to "classic", "event_label" to "click confirm", "transfer_date" to "regular")
            ),
            calls[1]
        )
    }
}
