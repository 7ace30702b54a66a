/*
 * Sends analytics hits for the transaction detail screen: one screen view to two trackers, and
 * click events to the analytics tracker only. All logic lives in default interface methods. The
 * only state is gpType, productName and appInterface, which the bound implementation holds and
 * which each hit reads when it is sent, so callers must set them first. Null values go out as
 * empty strings. The implementation is scoped to AppScope, so those three fields are shared by
 * every user of that one instance.
 */
package accounts.transactiondetail.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.Account
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountTransactionDetail
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import screen.tracking.ScreenTracker

interface TransactionDetailTracker {
    val trackerManager: AnalyticsTracker
    val lanlaVioTrackingApi: ScreenTracker
    /**
     * Never cleared by the tracker itself: a value set earlier is still sent until a caller
     * replaces it.
     */
    var gpType: String?
    var productName: String?
    var appInterface: String?

    fun trackScreen() {
        // A fresh map on each call, so the event path can add keys without affecting any other
        // hit.
        val paramsWithEvent = buildBaseParams()

        // The analytics tracker gets the full parameter map, while the screen tracker below gets
        // only the screen name.
        trackerManager.trackScreen(AccountTransactionDetail.TRANSACTION_DETAIL.screenName, paramsWithEvent)
        lanlaVioTrackingApi.trackScreen(AccountTransactionDetail.TRANSACTION_DETAIL.screenName)
    }

    fun trackEvent(event: AccountTransactionDetail.Event) {
        val paramsWithEvent = buildBaseParams()
        // The three help and related clicks are sent as a generic element click with the specific
        // event as the label; every other event is sent under its own name.
        when (event) {
            AccountTransactionDetail.Event.CLICK_HELP -> {
                paramsWithEvent["event_label"] = AccountTransactionDetail.Event.CLICK_HELP.eventName
                // Written under a literal key; if PRODUCT_NAME.key is the same string, this only
                // rewrites the same value.
                paramsWithEvent["product_name"] = productName.orEmpty()
                trackerManager.trackEvent(
                    AccountTransactionDetail.TRANSACTION_DETAIL.screenName,
                    Account.Event.CLICK_ELEMENT.eventName,
                    paramsWithEvent
                )
            }
            AccountTransactionDetail.Event.CLICK_FLOATING_HELP -> {
                paramsWithEvent["event_label"] = AccountTransactionDetail.Event.CLICK_FLOATING_HELP.eventName
                paramsWithEvent["product_name"] = productName.orEmpty()
                trackerManager.trackEvent(
                    AccountTransactionDetail.TRANSACTION_DETAIL.screenName,
                    Account.Event.CLICK_ELEMENT.eventName,
                    paramsWithEvent
                )
            }
            AccountTransactionDetail.Event.CLICK_RELATED -> {
                paramsWithEvent["event_label"] = AccountTransactionDetail.Event.CLICK_RELATED.eventName
                paramsWithEvent["product_name"] = productName.orEmpty()
                trackerManager.trackEvent(
                    AccountTransactionDetail.TRANSACTION_DETAIL.screenName,
                    Account.Event.CLICK_ELEMENT.eventName,
                    paramsWithEvent
                )
            }
            else -> {
                // Sends no parameters at all, not even the base ones.
                trackerManager.trackEvent(
                    AccountTransactionDetail.TRANSACTION_DETAIL.screenName,
                    event.eventName,
                    null
                )
            }
        }
    }

    /**
     * Builds its own map without product category or product name. The label joins the bubble
     * event name and the operation id with a space, so a name "X" and id 7 give "X 7".
     */
    fun trackLordaTix(id: AccountTransactionDetail.LordaTixOperationId) {
        trackerManager.trackEvent(
            AccountTransactionDetail.TRANSACTION_DETAIL.screenName,
            Account.Event.CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to "${AccountTransactionDetail.Event.BUBBLE.eventName} ${id.id}",
                AccountTransactionDetail.BaseParams.PAGE_TYPE.key to AccountTransactionDetail.BaseParams.PAGE_TYPE.value,
                AccountTransactionDetail.BaseParams.PAGE_CATEGORY.key to AccountTransactionDetail.BaseParams.PAGE_CATEGORY.value,
                AccountTransactionDetail.BaseParams.GP_TYPE.key to gpType.orEmpty(),
                AccountTransactionDetail.BaseParams.APP_INTERFACE.key to appInterface.orEmpty()
            )
        )
    }

    // Parameters shared by the screen view and the event hits of the transaction detail
    private fun buildBaseParams(): MutableMap<String, String> {
        // Filled in order: page type, page category and product category as constants, then the
        // three mutable fields, each null turned into an empty string.
        val params = mutableMapOf<String, String>()
        params[AccountTransactionDetail.BaseParams.PAGE_TYPE.key] = AccountTransactionDetail.BaseParams.PAGE_TYPE.value
        params[AccountTransactionDetail.BaseParams.PAGE_CATEGORY.key] = AccountTransactionDetail.BaseParams.PAGE_CATEGORY.value
        params[AccountTransactionDetail.BaseParams.PRODUCT_CATEGORY.key] = AccountTransactionDetail.BaseParams.PRODUCT_CATEGORY.value
        params[AccountTransactionDetail.BaseParams.GP_TYPE.key] = gpType.orEmpty()
        params[AccountTransactionDetail.BaseParams.PRODUCT_NAME.key] = productName.orEmpty()
        params[AccountTransactionDetail.BaseParams.APP_INTERFACE.key] = appInterface.orEmpty()
        return params
    }

    @ContributesBinding(AppScope::class)
    @AppScope
    class TransactionDetailTrackerImpl(
        override val trackerManager: AnalyticsTracker,
        override val lanlaVioTrackingApi: ScreenTracker
    ) : TransactionDetailTracker {
        /**
         * Starts as null, so hits sent before a caller sets these carry empty strings.
         */
        override var gpType: String? = null
        override var productName: String? = null
        override var appInterface: String? = null
    }
}
