/*
 * Reports the loan detail screen to two trackers. trackScreen builds a fixed parameter map, with
 * gp_type taken from screenName, and sends it to trackerManager under the loan detail screen name.
 * It then sends that same name, without parameters, to lanlaVioTrackingApi.
 */
package app.loan.detail

import injection.config.AppScope
import analytics2.AnalyticsTracker
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import screen.tracking.ScreenTracker

interface LoanDetailScreenTracker {

	var screenName: String?
	val trackerManager: AnalyticsTracker
	val lanlaVioTrackingApi: ScreenTracker

	private fun loanDetailScreenName() = LoanTrackerTag.LoanDetail.LOAN_DETAIL.screenName

	fun trackScreen() {
		val paramMap = mutableMapOf<String, String>()
		paramMap["page_type"] = "distributor"
		paramMap["page_category"] = "servicing"
		paramMap["product_category"] = "loan"
		// An unset screenName is sent as an empty string, so gp_type is always present in the map.
		paramMap["gp_type"] = screenName ?: ""
		paramMap["app_interface"] = "personal"
		trackerManager.trackScreen(loanDetailScreenName(), paramMap)
		lanlaVioTrackingApi.trackScreen(loanDetailScreenName())
	}

	@ContributesBinding(AppScope::class)
	@AppScope
	class RealLoanDetailScreenTracker(
		override val trackerManager: AnalyticsTracker,
		override val lanlaVioTrackingApi: ScreenTracker
	): LoanDetailScreenTracker {
		override var screenName: String? = null
	}
}
