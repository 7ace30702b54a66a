/*
 * Sends analytics for the accounts filter screen and its events, with page metadata read from
 * state kept on the tracker. AccountsTrackerImpl stores alias, app interface and page type, then
 * hands itself to AccountsTrackerHelper. The helper reads that state through the interface to
 * build the parameter map. Set alias and call setPgType before tracking, because unset values are
 * sent as empty strings. A screen view goes both to the analytics tracker and to the screen
 * tracker exposed as fraudTrackingApi.
 */
package app.accounts.tracker

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.Account.OperativeType.ShortCut
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountFilter
import com.calnono.one.domain.common.tracker.TrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import screen.tracking.ScreenTracker
import java.util.LinkedHashMap

interface AccountsTracker {
    val trackerManager: AnalyticsTracker
    /**
     * Sent as the product_name parameter of every filter screen view and of every FILTER event.
     */
    var alias: String?
    var appInterface: String?
    val gpType: String?
    val fraudTrackingApi: ScreenTracker
    fun trackScreen()
    fun setPgType(pgType: String)
    fun trackFilterEvent(event: AccountFilter.Event)

    @AppScope
    @ContributesBinding(AppScope::class)
    class AccountsTrackerImpl(
        override val trackerManager: AnalyticsTracker,
        private val lanlaVioTrackingApi: ScreenTracker
    ) : AccountsTracker {

        override var alias: String? = null
        // Defaults to the personal interface metric until a caller overwrites it.
        override var appInterface: String? = TrackerTag.AppInterface.PERSONAL.metric

        private var pgType: String? = null
        // Read-only view of the value stored by setPgType, and null until that method has been
        // called.
        override val gpType: String?
            get() = pgType

        override val fraudTrackingApi: ScreenTracker
            get() = lanlaVioTrackingApi

        override fun setPgType(pgType: String) {
            this.pgType = pgType
        }

        override fun trackFilterEvent(event: AccountFilter.Event) {
            AccountsTrackerHelper.trackFilter(this, event)
        }

        override fun trackScreen() {
            AccountsTrackerHelper.trackFilterScreen(this)
        }
    }

    object AccountsTrackerHelper {
        /**
         * Builds a new LinkedHashMap on each call, so parameters keep their insertion order and a
         * caller can add keys without affecting other events. Null tracker values become empty
         * strings.
         */
        private fun buildParams(accountsTracker: AccountsTracker): MutableMap<String, String> {
            val params = LinkedHashMap<String, String>()
            params[ShortCut.PAGE_TYPE.key] = ShortCut.PAGE_TYPE.value
            params[ShortCut.PAGE_CATEGORY.key] = ShortCut.PAGE_CATEGORY.value
            params["product_name"] = accountsTracker.alias.orEmpty()
            params[ShortCut.PRODUCT_CATEGORY.key] = ShortCut.PRODUCT_CATEGORY.value
            params[ShortCut.GP_TYPE.key] = accountsTracker.gpType.orEmpty()
            params[ShortCut.APP_INTERFACE.key] = accountsTracker.appInterface.orEmpty()
            return params
        }

        fun trackFilter(accountsTracker: AccountsTracker, event: AccountFilter.Event) {
            val params = buildParams(accountsTracker)
            when (event) {
                // Only FILTER carries the page parameters, plus an event_label holding the
                // apply-filter event name. Every other event is sent with no parameters.
                AccountFilter.Event.FILTER -> {
                    with(accountsTracker) {
                        params["event_label"] = AccountFilter.Event.APPLY_FILTER.eventName
                        trackerManager.trackEvent(AccountFilter.FILTER.screenName, event.eventName, params)
                    }
                }

                else ->
                    accountsTracker.trackerManager.trackEvent(
                        AccountFilter.FILTER.screenName,
                        event.eventName, null
                    )
            }
        }

        /**
         * Reports to analytics first, then to the screen tracker. The screen tracker receives only
         * the screen name.
         */
        fun trackFilterScreen(accountsTracker: AccountsTracker) {
            with(accountsTracker) {
                trackerManager.trackScreen(AccountFilter.FILTER.screenName, buildParams(this))
                fraudTrackingApi.trackScreen(AccountFilter.FILTER.screenName)
            }
        }
    }
}
