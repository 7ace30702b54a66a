/*
 * Sends analytics for the loan amortization detail screen: a screen view, and a click event when
 * the user changes the loan account. The implementation keeps gpType and productName as mutable
 * fields, and the helper's extension functions read them through the interface at send time,
 * turning null into an empty string. So callers must set these fields before they call trackScreen
 * or trackOperative. Screen views go to both the AnalyticsTracker and the ScreenTracker; operative
 * events go only to the AnalyticsTracker.
 */
package Fl

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.NewLoanTransactionDetail
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.NewLoanTransactionDetail.OperativeType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import screen.tracking.ScreenTracker

interface LoanDetailTracker {
    fun getLanlaVioTrackingApi(): ScreenTracker
    val trackerManager: AnalyticsTracker
    var gpType: String?
    var productName: String?

    fun trackScreen()

    fun trackOperative(operative: OperativeType)

    object LoanDetailTrackerHelper {

        // Only CHANGE_ACCOUNT maps to an action. Any other type gives an empty string, and
        // getOperativeParams gives an empty map for the same types.
        private fun LoanDetailTracker.getOperativeAction(type: OperativeType) = when (type) {
            OperativeType.CHANGE_ACCOUNT -> "click_element"
            else -> ""
        }

        private fun LoanDetailTracker.getOperativeParams(type: OperativeType) = when (type) {
            OperativeType.CHANGE_ACCOUNT -> mapOf(
                "event_label" to "edit loan account",
                "page_type" to "product_carrousel",
                "page_category" to "consultative",
                "product_name" to (productName.orEmpty()),
                "product_category" to "loan",
                "gp_type" to (gpType.orEmpty()),
                "app_interface" to "personal"
            )
            else -> mapOf()
        }

        // Screen views and operative events share the AMORTIZATION_DETAIL screen name.
        private fun LoanDetailTracker.getScreenName() = NewLoanTransactionDetail.AMORTIZATION_DETAIL.screenName

        fun LoanDetailTracker.trackOperativeEvent(type: OperativeType) {
            trackerManager.trackEvent(getScreenName(), getOperativeAction(type), getOperativeParams(type))
        }

        fun LoanDetailTracker.trackDetailScreen() {
            val parameters = mapOf(
                "page_type" to "detail",
                "page_category" to "consultative",
                "product_category" to "loan",
                "gp_type" to (gpType.orEmpty()),
                "app_interface" to "personal"
            )
            trackerManager.trackScreen(getScreenName(), parameters)

            // The second tracker receives only the screen name, without the parameter map.
            getLanlaVioTrackingApi().trackScreen(getScreenName())
        }

    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class LoanDetailTrackerImpl @Inject constructor(
        override val trackerManager: AnalyticsTracker,
        private val lanlaVioTrackingApi: ScreenTracker
    ) : LoanDetailTracker {
        /**
         * Both fields stay null until a caller assigns them, and they are sent as empty strings
         * while null.
         */
        override var gpType: String? = null
        override var productName: String? = null

        override fun getLanlaVioTrackingApi(): ScreenTracker {
            return lanlaVioTrackingApi
        }

        /**
         * with(...) brings the helper's extension functions into scope, so they run with this
         * instance as their receiver.
         */
        override fun trackScreen() = with(LoanDetailTrackerHelper) { trackDetailScreen() }

        override fun trackOperative(operative: OperativeType) = with(LoanDetailTrackerHelper) { trackOperativeEvent(operative) }
    }
}
