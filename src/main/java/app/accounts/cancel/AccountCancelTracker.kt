/*
 * Sends analytics events for the account-cancel screen. A caller passes a location to
 * trackLocation, which maps the two cancel CTA locations to a primary or secondary operative type
 * and passes that type to trackOperation. trackOperation builds an event name and a parameter map
 * and hands them to the shared trackerManager under the account-cancel screen name. The helper
 * functions are extensions on the interface, so they reach trackerManager and trackOperation
 * through whichever implementation calls them. The implementation is bound into AppScope through
 * Anvil.
 */
package app.accounts.cancel

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.accounts.domain.location.AccountLocation.ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION
import com.calnono.one.accounts.domain.location.AccountLocation.ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.Event.CLICK_ELEMENT
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.OperativeType
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.OperativeType.PRIMARY_ACTION
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.OperativeType.SECONDARY_ACTION
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.OperativeType.ShortCut.PAGE_CATEGORY
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.OperativeType.ShortCut.PAGE_TYPE
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.OperativeType.ShortCut.PRODUCT_CATEGORY
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountCancel.OperativeType.ShortCut.SCREEN_TITLE
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.tracker.TrackerTag
import com.squareup.anvil.annotations.ContributesBinding

interface AccountCancelTracker {

    fun trackLocation(gartaZaLocation: GartaZaLocation)
    fun trackOperation(operative: AccountCancel.OperativeType)
    /**
     * Exposed on the interface so the helper extensions can send events through it.
     */
    val trackerManager: AnalyticsTracker

    object AccountCancelHelper {

        private fun OperativeType.toAnalyticsEvent(): String {
            return when (this) {
                // Both action types log the click-element event; any other type yields an empty
                // event name.
                PRIMARY_ACTION,
                SECONDARY_ACTION -> CLICK_ELEMENT.eventName
                else -> ""
            }
        }

        /**
         * Holds four fixed page and product tags plus an event_label formatted from the
         * operative's own type value.
         */
        private fun OperativeType.createAnalyticsData(): Map<String, Any> {
            return mutableMapOf(
                PAGE_CATEGORY.key to PAGE_CATEGORY.value,
                PAGE_TYPE.key to PAGE_TYPE.value,
                SCREEN_TITLE.key to SCREEN_TITLE.value,
                PRODUCT_CATEGORY.key to PRODUCT_CATEGORY.value,
                "event_label" to TrackerTag.goToFormat(this.type)
            )
        }

        fun AccountCancelTracker.sendOperative(operativeType: OperativeType) {
            trackerManager.trackEvent(
                AccountCancel.ACCOUNT_CANCEL.screenName,
                operativeType.toAnalyticsEvent(),
                operativeType.createAnalyticsData()
            )
        }

        fun AccountCancelTracker.dispatchLocation(gartaZaLocation: GartaZaLocation) {
            when (gartaZaLocation) {
                // Only these two locations produce an event; every other location returns without
                // tracking anything.
                PRIMARY_CTA_CANCEL_ACC_LOCATION -> trackOperation(PRIMARY_ACTION)
                SECONDARY_CTA_CANCEL_ACC_LOCATION -> trackOperation(SECONDARY_ACTION)
                else -> return
            }
        }
    }

    @ContributesBinding(AppScope::class)
    @AppScope
    class AccountCancelTrackerImpl(override val trackerManager: AnalyticsTracker) :
        AccountCancelTracker {
        override fun trackLocation(gartaZaLocation: GartaZaLocation) {
            // with brings the helper's extension functions into scope for this instance.
            with(AccountCancelHelper) {
                dispatchLocation(gartaZaLocation)
            }
        }

        override fun trackOperation(operative: OperativeType) {
            with(AccountCancelHelper) {
                sendOperative(operative)
            }
        }
    }
}
