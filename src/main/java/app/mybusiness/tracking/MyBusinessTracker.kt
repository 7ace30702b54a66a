/*
 * Sends analytics for the "my business" home screens through one injected AnalyticsTracker: screen
 * views, shortcut clicks, help clicks, exceptions and promotion events. Most event paths end in
 * trackEvent, which turns a MyBusinessHomeScreenType into a screen name and attaches page
 * category, page type, label and an app_interface of "mybusiness". Shortcut clicks first turn a
 * navigation destination into a short tag with getNavigationTag and put it in the label. The class
 * holds no state besides the tracker, so its methods can be called in any order.
 */
package app.mybusiness.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.invoicing.common.navigation.InvoicingNavigation
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessAllShortcuts
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessLordaTix
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessGlobalPositionHome
import com.calnono.one.mybusiness.ui.feature.onboarding.tracker.MyBusinessHomeScreenType
import com.calnono.one.lanvodex.domain.navigation.RtoNavigation
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface MyBusinessTracker {

    fun getNavigationTag(navigation: InternalNavigation): String

    fun trackShortcutClick(navigation: InternalNavigation)

    fun trackAllShortcutsScreen()

    fun getTrackerManager(): AnalyticsTracker

    fun trackLordaTix(gpType: String?)

    fun trackEvent(
        event: String,
        label: String,
        screenType: MyBusinessHomeScreenType,
        pageCategory: String,
        pageType: String
    )

    fun trackGlobalPositionEvent(
        event: MyBusinessGlobalPositionHome.Event,
        label: String
    )

    fun trackGlobalPositionScreen()

    fun trackException(description: String)

    fun trackOfferEvent(
        event: String,
        offerIdList: List<String>,
        dimensions: Map<String, Any>
    )

    fun buildErrorParams(description: String?, code: String?, warning: String): Map<String, String>

    @AppScope
    @ContributesBinding(AppScope::class)
    class MyBusinessTrackerImpl @Inject constructor(private val trackerManager: AnalyticsTracker) : MyBusinessTracker {
        // Each screen type maps to exactly one screen name; trackEvent, both screen-tracking
        // methods and trackException all get their screen from here.
        private fun screenNameFor(type: MyBusinessHomeScreenType) = when (type) {
            MyBusinessHomeScreenType.GLOBAL_POSITION -> MyBusinessGlobalPositionHome.GLOBAL_POSITION.screenName
            MyBusinessHomeScreenType.ALL_SHORTCUTS -> MyBusinessAllShortcuts.ALL_SHORTCUTS.screenName
        }

        // Destinations from several navigation modules are matched by identity. Any destination
        // not listed gives an empty string, so trackShortcutClick then sends the label "go to "
        // with nothing after it.
        override fun getNavigationTag(navigation: InternalNavigation): String =
            when (navigation) {
                CoreNavigation.SHORTCUT_OFFER -> "exploreProducts"
                CoreNavigation.CUSTOMER_SERVICE -> "helpCentre"
                CoreNavigation.FINANCE_ZONE -> "financing"
                CoreNavigation.OPEN_OFFER -> "configureAlerts"
                ReceiptNavigation.SHORTCUT_BILLS -> "billTax"
                SendMoneyNavigation.SHORTCUT_SENDMONEY -> "sendMoney"
                RtoNavigation.WEBVIEW_NAVIGATION -> "pos"
                InvoicingNavigation.INVOICING_WEBVIEW -> "invoicing"
                CoreNavigation.SHORTCUT_FINANCIAL_DIARY -> "financialAgenda"
                else -> ""
            }

        // Example: SendMoneyNavigation.SHORTCUT_SENDMONEY gives the label "go to sendMoney". It is
        // sent on the all-shortcuts screen with page category "servicing" and page type
        // "distributor".
        override fun trackShortcutClick(navigation: InternalNavigation) {
            val navigationTag = getNavigationTag(navigation)
            trackEvent(
                MyBusinessAllShortcuts.Event.CLICK_SHORTCUT.eventName,
                "go to $navigationTag",
                MyBusinessHomeScreenType.ALL_SHORTCUTS,
                "servicing",
                "distributor"
            )
        }

        override fun trackAllShortcutsScreen() {
            trackerManager.trackScreen(screenNameFor(MyBusinessHomeScreenType.ALL_SHORTCUTS))
        }

        override fun getTrackerManager() = trackerManager

        // The map is built here rather than through trackEvent, since trackEvent cannot add
        // gp_type and would pick a different screen name.
        override fun trackLordaTix(gpType: String?) {
            val additionalParams = mutableMapOf(
                "event_label" to "click help",
                "page_type" to "home",
                "page_category" to "consultative",
                "app_interface" to "mybusiness"
            )
            // gp_type is added only when non-null, so a null gp type leaves the key out instead of
            // sending an empty value.
            gpType?.let { additionalParams.put("gp_type", it) }

            trackerManager.trackEvent(
                MyBusinessLordaTix.MY_BUSINESS_HOME.screenName,
                MyBusinessLordaTix.Event.CLICK_ELEMENT.eventName,
                additionalParams
            )
        }

        override fun trackEvent(
            event: String,
            label: String,
            screenType: MyBusinessHomeScreenType,
            pageCategory: String,
            pageType: String,
        ) {
            // These are the same keys trackLordaTix sends, and app_interface is always
            // "mybusiness".
            val params = mutableMapOf(
                "page_category" to pageCategory,
                "page_type" to pageType,
                "event_label" to label,
                "app_interface" to "mybusiness"
            )

            // The screen name comes from the screen type, and event goes through unchanged as the
            // event name.
            trackerManager.trackEvent(screenNameFor(screenType), event, params)
        }

        override fun trackGlobalPositionEvent(
            event: MyBusinessGlobalPositionHome.Event,
            label: String
        ) {
            // Global position events always use the global position screen, page category
            // "consultative" and page type "home".
            trackEvent(event.eventName, label, MyBusinessHomeScreenType.GLOBAL_POSITION, "consultative", "home")
        }

        override fun trackGlobalPositionScreen() {
            trackerManager.trackScreen(screenNameFor(MyBusinessHomeScreenType.GLOBAL_POSITION))
        }

        // Every exception is sent on the global position screen as an "exception" event with code
        // "9999" and warning "true", whatever the description.
        override fun trackException(description: String) {
            val screen = screenNameFor(MyBusinessHomeScreenType.GLOBAL_POSITION)
            trackerManager.trackEvent(
                screen,
                "exception",
                buildErrorParams(description, "9999", "true")
            )
        }

        override fun trackOfferEvent(
            event: String,
            offerIdList: List<String>,
            dimensions: Map<String, Any>
        ) {
            // Promotions always use the global position screen name; the offer ids and dimensions
            // are passed to trackPromotion as given.
            val screenName = MyBusinessGlobalPositionHome.GLOBAL_POSITION.screenName
            trackerManager.trackPromotion(
                screenName,
                event,
                offerIdList,
                dimensions
            )
        }

        // A null description or code becomes an empty string, so the map always has exactly the
        // three keys desc_error, cod_error and warning.
        override fun buildErrorParams(
            description: String?,
            code: String?,
            warning: String
        ): Map<String, String> {
            return mapOf(
                "desc_error" to (description.orEmpty()),
                "cod_error" to (code.orEmpty()),
                "warning" to warning
            )
        }
    }
}
