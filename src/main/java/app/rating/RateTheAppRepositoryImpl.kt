/*
 * Decides whether the app rating prompt is shown by combining three checks: the customer's segment
 * is enabled in settings, a waiting rule is met, and the session customer has sudeFlag set. The
 * waiting rule reads stored rating state: show records the current date, hide increments a login
 * counter, and isVisible reads both back.
 */
package app.rating

import app.config.SettingsStore
import app.controls.UiController
import injection.config.AppScope
import app.poland.session.PolandSessionState
import app.rating2.AppRatingLocalDataSource
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Determines visibility of the app rating request.
 */
@AppScope
@ContributesBinding(AppScope::class)
class RateTheAppRepositoryImpl @Inject constructor(
	private val staticAppConfig: SettingsStore,
	private val sessionLocalDataSource: PolandSessionState,
	private val appRatingLocalDataSource: AppRatingLocalDataSource
) : UiController {

	/**
	 * Checks if the minimum number of days has elapsed since the date of the request
	 */
	private fun hasMinDaysElapsed(latestRequestDate: Date): Boolean {
		// A missing setting falls back to 130. toDays truncates, so a gap of 129.9 days counts as
		// 129 and fails; a stored date in the future gives a negative gap and also fails.
		val minDays = staticAppConfig.getInt("rateTheAppMinDays") ?: 130
		val now = Date()
		val diff = now.time - latestRequestDate.time

		return TimeUnit.MILLISECONDS.toDays(diff) >= minDays
	}

	/**
	 * Checks if the minimum number of successful logins has been reached
	 */
	private fun hasMinSuccessfulLogins(): Boolean {
		// Falls back to 30 when unset; a count of exactly 30 passes.
		val minSuccessfulLogin = staticAppConfig.getInt("rateTheAppMinSuccessfulLogin") ?: 30

		return appRatingLocalDataSource.getSuccessfulLoginCount() >= minSuccessfulLogin
	}

	/**
	 * Checks whether the customer is a Sude customer
	 */
	private fun isSudeCustomer(): Boolean {
		// A missing customer counts as not flagged.
		return sessionLocalDataSource
			.dorsaVikData
			.customer
			?.sudeFlag
			?: false
	}

	/**
	 * Checks whether app rating is enabled for the customer's segment
	 */
	private fun isEnabledForSegment(): Boolean {
		// Only the first segment that matches, in this order, is consulted; each setting defaults
		// to enabled, and a session in none of the four segments never sees the prompt.
		return when {
			sessionLocalDataSource.isIndividual() -> staticAppConfig.getBoolean(
				CONFIG_IS_INDIVIDUAL_ENABLED,
				defaultValue = true
			)

			sessionLocalDataSource.isMiniCompany() -> staticAppConfig.getBoolean(
				CONFIG_IS_MINI_COMPANY_ENABLED,
				defaultValue = true
			)

			sessionLocalDataSource.isCompany() -> staticAppConfig.getBoolean(
				CONFIG_IS_COMPANY_ENABLED,
				defaultValue = true
			)

			sessionLocalDataSource.isProxy() -> staticAppConfig.getBoolean(
				CONFIG_IS_PROXY_ENABLED,
				defaultValue = true
			)

			else -> false
		}
	}

	override fun show() {
		// After this, isVisible judges only the day gap from this date.
		appRatingLocalDataSource.saveLatestRequestDate(Date())
	}

	override fun hide() {
		appRatingLocalDataSource.incrementSuccessfulLoginCount()
	}

	override fun isVisible(): Boolean {
		val isEnabledForSegment = isEnabledForSegment()

		// Once any request date is stored, the login count is ignored; before that, only the login
		// count decides.
		val isAllowedToSend = appRatingLocalDataSource
			.getLatestRequestDate()
			?.let { hasMinDaysElapsed(it) }
			?: hasMinSuccessfulLogins()

		val isSudeCustomer = isSudeCustomer()

		return isEnabledForSegment && isAllowedToSend && isSudeCustomer
	}

	companion object {

		private const val CONFIG_IS_INDIVIDUAL_ENABLED = "enableRateTheAppIndividual"
		private const val CONFIG_IS_MINI_COMPANY_ENABLED = "enableRateTheAppMiniCompany"
		private const val CONFIG_IS_COMPANY_ENABLED = "enableRateTheAppCompany"
		private const val CONFIG_IS_PROXY_ENABLED = "enableRateTheAppProxy"
	}
}
