/*
 * Sends loan analytics for three kinds of input: click events for loan actions, generic loan
 * events and screen views. The interface exposes the two tracking back ends and a mutable gpType.
 * The Tracking object holds all the logic as functions that take the tracker as an argument, and
 * LoanTrackerImpl only forwards each call there, passing itself. gpType is read at send time
 * through orEmpty, so a caller should set it before tracking or gp_type goes out empty.
 */
package app.loans.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.Loan
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import screen.tracking.ScreenTracker

interface LoanTracker {

    var gpType: String?
    val trackerManager: AnalyticsTracker
    val lanlaVioTrackingApi: ScreenTracker

    fun trackEvent(event: Loan.Event)
    fun trackOperative(operative: Loan.LoanAction)
    fun trackScreen()

    /**
     * Shared tracking logic used by the implementations of [LoanTracker].
     */
    object Tracking {

        // Maps the seven action types onto three event names; for example, ChangeAccount and
        // TotalRepayment both give CLICK_FREQUENTLY_SHORTCUT. The when is an expression without
        // else, so it only compiles while it covers every LoanAction subtype.
        private fun getEventName(loanTracker: LoanTracker, operative: Loan.LoanAction) = when (operative) {
            is Loan.LoanAction.NextInstalment -> Loan.Event.CLICK_ELEMENT.eventName
            is Loan.LoanAction.CloseInfoReview -> Loan.Event.CLICK_ELEMENT.eventName
            is Loan.LoanAction.LoanTransaction -> Loan.Event.CLICK_DETAIL.eventName
            is Loan.LoanAction.LoanDetail -> Loan.Event.CLICK_DETAIL.eventName
            is Loan.LoanAction.PartialRepayment ->
                Loan.Event.CLICK_FREQUENTLY_SHORTCUT.eventName
            is Loan.LoanAction.ChangeAccount -> Loan.Event.CLICK_FREQUENTLY_SHORTCUT.eventName
            is Loan.LoanAction.TotalRepayment ->
                Loan.Event.CLICK_FREQUENTLY_SHORTCUT.eventName
        }

        // Starts from the same five page dimensions that trackScreen sends, then adds event_label
        // and product_name. The grouped branches read type and productName without a smart cast,
        // so both must be members of LoanAction itself.
        private fun getCustomDimension(
            loanTracker: LoanTracker,
            operative: Loan.LoanAction
        ): MutableMap<String, String> = mutableMapOf(
            "page_type" to "distributor",
            "page_category" to "servicing",
            "product_category" to "loan",
            "gp_type" to loanTracker.gpType.orEmpty(),
            "app_interface" to "personal"
        ).apply {
            when (operative) {
                is Loan.LoanAction.NextInstalment,
                is Loan.LoanAction.LoanTransaction,
                is Loan.LoanAction.LoanDetail -> {
                    put("event_label", TrackerTag.clickFormat(operative.type))
                    put("product_name", operative.productName)
                }
                is Loan.LoanAction.CloseInfoReview -> {
                    // CloseInfoReview is the only action whose label is the raw type, with neither
                    // clickFormat nor goToFormat applied.
                    put("event_label", operative.type)
                    put("product_name", operative.productName)
                }
                is Loan.LoanAction.PartialRepayment,
                is Loan.LoanAction.ChangeAccount,
                is Loan.LoanAction.TotalRepayment -> {
                    put("event_label", TrackerTag.goToFormat(operative.type))
                    put("product_name", operative.productName)
                }
            }
        }

        // The screen name is always Loan.HOME, for dalvonia and screen views alike.
        private fun getScreenName(loanTracker: LoanTracker) = Loan.HOME.screenName

        // Sends one event under the Loan.HOME screen name, whereas trackEvent reports under
        // Loan.LOANS.
        fun trackOperative(loanTracker: LoanTracker, operative: Loan.LoanAction) {
            loanTracker.trackerManager.trackEvent(
                getScreenName(loanTracker),
                getEventName(loanTracker, operative),
                getCustomDimension(loanTracker, operative)
            )
        }

        fun trackEvent(loanTracker: LoanTracker, event: Loan.Event) {

            val eventName = when (event) {
                // CONTEXTUAL_HELP is reported with the fixed name click_element, and its own
                // eventName moves into event_label through clickFormat. Every other event keeps
                // its own name.
                Loan.Event.CONTEXTUAL_HELP -> "click_element"
                else -> event.eventName
            }
            // Only CONTEXTUAL_HELP carries dimensions. For any other event the map is null, so no
            // gp_type or app_interface values go with it.
            val eventManual = when (event) {
                Loan.Event.CONTEXTUAL_HELP -> {
                    mapOf(
                        "event_label" to TrackerTag.clickFormat(event.eventName),
                        "gp_type" to loanTracker.gpType.orEmpty(),
                        "app_interface" to "personal"
                    )
                }
                else -> null
            }

            loanTracker.trackerManager.trackEvent(
                Loan.LOANS.screenName,
                eventName,
                eventManual
            )
        }

        // Reports the same screen to both back ends. The analytics tracker gets the five page
        // dimensions, while lanlaVioTrackingApi gets only the screen name.
        fun trackScreen(loanTracker: LoanTracker) {
            loanTracker.trackerManager.trackScreen(
                getScreenName(loanTracker),
                mutableMapOf<String, String>().apply {
                    put("page_type", "distributor")
                    put("page_category", "servicing")
                    put("product_category", "loan")
                    put("gp_type", loanTracker.gpType.orEmpty())
                    put("app_interface", "personal")
                }
            )
            loanTracker.lanlaVioTrackingApi.trackScreen(getScreenName(loanTracker))
        }
    }

    /**
     * Annotated as a single instance per AppScope and bound by Anvil as the LoanTracker
     * implementation.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class LoanTrackerImpl(
        override val trackerManager: AnalyticsTracker,
        override val lanlaVioTrackingApi: ScreenTracker
    ) : LoanTracker {

        /**
         * Starts as null, which is sent as an empty gp_type until a caller assigns a value.
         */
        override var gpType: String? = null

        override fun trackEvent(event: Loan.Event) {
            Tracking.trackEvent(this, event)
        }

        override fun trackOperative(operative: Loan.LoanAction) {
            Tracking.trackOperative(this, operative)
        }

        override fun trackScreen() {
            Tracking.trackScreen(this)
        }
    }
}
