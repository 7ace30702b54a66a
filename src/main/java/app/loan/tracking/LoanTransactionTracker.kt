/*
 * Reports loan-detail-transaction analytics: screen views go to two trackers and user actions go
 * to the analytics tracker only. Implementers supply both trackers and a mutable gpType, and
 * TrackerImpl is the bound implementation. Both public calls build the same fixed parameter map,
 * reading gpType at call time. trackOperative also adds event_label and product_name.
 */
package app.loan.tracking

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.LoanDetailTransaction
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction
import com.squareup.anvil.annotations.ContributesBinding
import screen.tracking.ScreenTracker

interface LoanTransactionTracker {

    /**
     * Read on every tracking call; null is sent as an empty gp_type value.
     */
    var gpType: String?

    val lanlaVioTrackingApi: ScreenTracker

    val trackerManager: AnalyticsTracker

    /**
     * Only trackerManager receives action events; lanlaVioTrackingApi is not called here.
     */
    fun trackOperative(operative: LoanTransactionAction) {
        trackerManager.trackEvent(
            screenNameFor(),
            eventNameFor(operative),
            buildTrackingParams(operative)
        )
    }

    fun trackScreen() {
        val params = mutableMapOf(
            "page_type" to "distributor",
            "page_category" to "servicing",
            "product_category" to "loan",
            "gp_type" to gpType.orEmpty(),
            "app_interface" to "personal",
        )

        trackerManager.trackScreen(screenNameFor(), params)
        // The second tracker gets only the screen name, without the parameter map.
        lanlaVioTrackingApi.trackScreen(screenNameFor())
    }

    private fun eventNameFor(operative: LoanTransactionAction): String {
        // Only LoanDetail maps to CLICK_DETAIL. Every other action is reported as a shortcut click.
        return if (operative is LoanTransactionAction.LoanDetail) {
            LoanDetailTransaction.Event.CLICK_DETAIL.eventName
        } else {
            LoanDetailTransaction.Event.CLICK_FREQUENTLY_SHORTCUT.eventName
        }
    }

    private fun screenNameFor(): String {
        return LoanDetailTransaction.LOAN_DETAIL_TRANSACTION.screenName
    }

    /**
     * The base keys repeat trackScreen's map, so screen and event payloads share the same five
     * entries.
     */
    private fun buildTrackingParams(operative: LoanTransactionAction) = mutableMapOf(
        "page_type" to "distributor",
        "page_category" to "servicing",
        "product_category" to "loan",
        "gp_type" to gpType.orEmpty(),
        "app_interface" to "personal",
    ).also {
        // LoanDetail labels use clickFormat and all other actions use goToFormat. Both set
        // product_name.
        when (operative) {
            is LoanTransactionAction.LoanDetail -> {
                it["event_label"] = TrackerTag.clickFormat(operative.type)
                it["product_name"] = operative.productName
            }
            else -> {
                it["event_label"] = TrackerTag.goToFormat(operative.type)
                it["product_name"] = operative.productName
            }
        }
    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class TrackerImpl(
        override val trackerManager: AnalyticsTracker,
        override val lanlaVioTrackingApi: ScreenTracker
    ) : LoanTransactionTracker {

        /**
         * Starts null, so calls made before it is assigned report gp_type as "".
         */
        override var gpType: String? = null
    }
}
