/*
 * Sends analytics for the amortization plan screen. Implementations hold productName and gpType,
 * and AmortizationPlanTrackerImpl passes itself to TrackerHelper, which reads those fields and the
 * two injected trackers. Events go only to trackerManager. Screen views go to trackerManager with
 * a parameter map, then to lanlaVioTrackingApi with just the screen name. The screen name is one
 * fixed constant for every call, and a null product name or gp type is sent as an empty string.
 */
package loan.tracking

import injection.config.AppScope
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.AmortizationPlan.TrackerAction
import com.squareup.anvil.annotations.ContributesBinding

interface AmortizationPlanTracker {
    val trackerManager: analytics2.AnalyticsTracker
    val lanlaVioTrackingApi: screen.tracking.ScreenTracker
    var productName: String?
    var gpType: String?

    fun trackEvent(operative: TrackerAction)
    fun trackScreen()

    // Shared event and screen tracking for the amortization plan screen.
    object TrackerHelper {
        // The event name comes from mapEventLabel and the parameters from buildEventParams. Both
        // branch on the same action, so a new action type needs a branch in each.
        fun sendEvent(tracker: AmortizationPlanTracker, action: TrackerAction) {
            tracker.trackerManager.trackEvent(
                screenName = tracker.screenName,
                eventName = tracker.mapEventLabel(action),
                extraParameters = tracker.buildEventParams(action)
            )
        }

        // The map is rebuilt on every call, so productName and gpType are read when the screen is
        // sent. Set them before calling, or they go out as empty strings.
        fun sendScreen(tracker: AmortizationPlanTracker) {
            val params = mutableMapOf<String, String>().apply {
                put("page_type", "detail")
                put("page_category", "servicing")
                put("product_category", "loan")
                put("gp_type", (tracker.gpType ?: ""))
                put("app_interface", "personal")
                put("product_name", (tracker.productName ?: ""))
            }

            tracker.trackerManager.trackScreen(
                screenName = tracker.screenName,
                extraParameters = params
            )
            tracker.lanlaVioTrackingApi.trackScreen(tracker.screenName)
        }

        // This when is an expression with no else branch, so it must cover every TrackerAction
        // subtype. Note that ClickInstalment maps to click_element, not to a label of its own.
        private fun AmortizationPlanTracker.mapEventLabel(action: TrackerAction): String {
            return when (action) {
                is TrackerAction.ClickInstalment -> "click_element"
                is TrackerAction.ClickDetail -> "click_detail"
                is TrackerAction.FileDownload -> "file_download"
            }
        }

        private fun AmortizationPlanTracker.buildEventParams(action: TrackerAction): Map<String, Any> {
            val base = mutableMapOf<String, Any>(
                "page_type" to "detail",
                "page_category" to "servicing",
                "product_category" to "loan",
                "gp_type" to (gpType ?: ""),
                "app_interface" to "personal"
            )
            // Every branch sets event_label and product_name. Only the two click actions pass type
            // through TrackerTag.clickFormat. FileDownload sends type unchanged and adds file_name
            // and file_extension.
            when (action) {
                is TrackerAction.ClickInstalment -> {
                    base["event_label"] = TrackerTag.clickFormat(action.type)
                    base["product_name"] = productName ?: ""
                }

                is TrackerAction.ClickDetail -> {
                    base["event_label"] = TrackerTag.clickFormat(action.type)
                    base["product_name"] = productName ?: ""
                }

                is TrackerAction.FileDownload -> {
                    base["event_label"] = action.type
                    base["product_name"] = productName ?: ""
                    base["file_name"] = action.fileName
                    base["file_extension"] = action.fileExtension
                }
            }
            return base
        }

        // A private extension property, so any tracker instance yields the same AMORTIZATION_PLAN
        // screen name.
        private val AmortizationPlanTracker.screenName: String
            get() = LoanTrackerTag.AmortizationPlan.AMORTIZATION_PLAN.screenName
    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class AmortizationPlanTrackerImpl(
        override val trackerManager: analytics2.AnalyticsTracker,
        override val lanlaVioTrackingApi: screen.tracking.ScreenTracker
    ) : AmortizationPlanTracker {
        /**
         * Both start as null and stay null until a caller assigns them. TrackerHelper sends a null
         * value as an empty string.
         */
        override var productName: String? = null
        override var gpType: String? = null

        override fun trackEvent(operative: TrackerAction) {
            TrackerHelper.sendEvent(this, operative)
        }

        override fun trackScreen() {
            TrackerHelper.sendScreen(this)
        }
    }
}
