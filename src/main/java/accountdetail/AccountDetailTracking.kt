/*
 * Sends account-detail analytics: the implementation holds the selected account and dimension
 * values, and TrackingHelper turns them into a parameter map. Screen views go to both trackers,
 * events only to the analytics tracker. Call setSelectedAccount on the same instance before
 * tracking so the product name is filled.
 */
package accountdetail

import analytics2.AnalyticsTracker
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountDetail.ACCOUNT_DETAIL
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountDetail.Event
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountDetail.ShortCut
import com.calnono.one.domain.common.tracker.TrackerTag.AppInterface
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import screen.tracking.ScreenTracker

public interface AccountDetailTracking {

    public val trackerManager: AnalyticsTracker

    public val lanlaVioTrackingApi: ScreenTracker

    public val productName: String?

    public var gpType: String?

    public var appInterface: String?

    public fun setSelectedAccount (newSelectedAccount: String)

    public fun trackScreen()

    public fun trackEvent(event: Event)

    @AppScope
    @ContributesBinding(AppScope::class)
    public class AccountDetailTrackerImpl(
        override val trackerManager: AnalyticsTracker,

        override val lanlaVioTrackingApi: ScreenTracker
    ): AccountDetailTracking {

        override fun setSelectedAccount(newSelectedAccount: String) {
            selectedAccountId = newSelectedAccount
        }

        // Stays null until setSelectedAccount runs; productName reads it, so the product name is
        // reported as an empty string until then.
        private var selectedAccountId: String? = null

        override val productName: String?
            get() = selectedAccountId

        override var gpType: String? = null

        // Defaults to the personal interface metric; gpType has no default and is sent as an empty
        // string while null.
        override var appInterface: String? = AppInterface.PERSONAL.metric

        override fun trackScreen() {
            TrackingHelper.sendScreen(this)
        }

        override fun trackEvent(event: Event) {
            TrackingHelper.sendEvent(this, event)
        }
    }

    /**
     * Builds the tracking parameters of the account detail screen and sends screens and events.
     */
    public object TrackingHelper {

        /**
         * Returns a fresh mutable map on each call, so the event_label added in sendEvent never
         * leaks into later screens or events; every null value becomes an empty string, for
         * example a null gpType is sent as "".
         */
        private fun buildParams(tracking: AccountDetailTracking) = mutableMapOf(
            ShortCut.PAGE_TYPE.key to ShortCut.PAGE_TYPE.value,
            ShortCut.PRODUCT_NAME.key to (tracking.productName ?: ""),
            ShortCut.PAGE_CATEGORY.key to ShortCut.PAGE_CATEGORY.value,
            ShortCut.PRODUCT_CATEGORY.key to ShortCut.PRODUCT_CATEGORY.value,
            ShortCut.GP_TYPE.key to (tracking.gpType ?: ""),
            ShortCut.APP_INTERFACE.key to (tracking.appInterface ?: ""),
        )

        fun sendEvent(tracking: AccountDetailTracking, event: Event) {
            val params = buildParams(tracking)
            val screenName = ACCOUNT_DETAIL.screenName
            // Three events are reported under a shared action with their own name as the label:
            // CHANGE_ALIAS under EDIT, COPY_IBAN and SHARE_IBAN under CLICK_ELEMENT. Any other
            // event is sent under its own name with no parameters at all.
            when (event) {
                Event.CHANGE_ALIAS -> {
                    params["event_label"] = Event.CHANGE_ALIAS.eventName
                    tracking.trackerManager.trackEvent(screenName, Event.EDIT.eventName, params)
                }
                Event.COPY_IBAN -> {
                    params["event_label"] = Event.COPY_IBAN.eventName
                    tracking.trackerManager.trackEvent(screenName, Event.CLICK_ELEMENT.eventName, params)
                }
                Event.SHARE_IBAN -> {
                    params["event_label"] = Event.SHARE_IBAN.eventName
                    tracking.trackerManager.trackEvent(screenName, Event.CLICK_ELEMENT.eventName, params)
                }
                else -> tracking.trackerManager.trackEvent(screenName, event.eventName, null)
            }
        }

        fun sendScreen(tracking: AccountDetailTracking) {
            tracking.trackerManager.trackScreen(ACCOUNT_DETAIL.screenName, buildParams(tracking))
            // The screen tracker receives only the screen name, without the parameter map.
            tracking.lanlaVioTrackingApi.trackScreen(ACCOUNT_DETAIL.screenName)
        }
    }
}
