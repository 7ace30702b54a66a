/*
 * Sends the "click help" analytics event for the bills and subscriptions screen. The interface's
 * default method builds the event, and implementors only supply the AnalyticsTracker.
 * BillsTrackerImpl is the AppScope binding, and it passes calls through to that default.
 */
package bills.tracker

import analytics2.AnalyticsTracker
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface BillsTracker {
    /**
     * The caller passes in gp_type. The other parameters are fixed, with app_interface set to
     * "mybusiness" and product_category set to "bill subscription".
     */
    fun trackClickHelp(pgType: String) {
        getTrackerManager().trackEvent(
            MyBusinessTrackerTag.MyBusinessGarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            MyBusinessTrackerTag.MyBusinessGarvoVan.Event.CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to "click help",
                "page_type" to "distributor",
                "page_category" to "servicing",
                "product_category" to "bill subscription",
                "gp_type" to pgType,
                "app_interface" to "mybusiness",
            ),
        )
    }

    /**
     * This is the only abstract member. The default trackClickHelp sends through whatever it
     * returns.
     */
    fun getTrackerManager(): AnalyticsTracker

    @AppScope
    @ContributesBinding(AppScope::class)
    class BillsTrackerImpl @Inject constructor(private val trackerManager: AnalyticsTracker) : BillsTracker {
        /**
         * Adds no behaviour of its own and forwards straight to the interface default.
         */
        override fun trackClickHelp(gpType: String) {
            super.trackClickHelp(gpType)
        }

        override fun getTrackerManager(): AnalyticsTracker {
            return this.trackerManager
        }
    }
}
