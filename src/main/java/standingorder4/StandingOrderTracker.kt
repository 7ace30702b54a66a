/*
 * Sends standing-order screen and event analytics. The default trackScreen and trackEvent build
 * parameters from the stored page type and standing order type, the page type passed in, the fixed
 * value "transfer", and the country code from getCoreConfig. Set the stored values before
 * tracking, or the values the implementer holds until then are sent.
 */
package standingorder4

import analytics2.AnalyticsTracker
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import currency.format.CurrencyFormatOptions

interface StandingOrderTracker {

    fun getCoreConfig(): CurrencyFormatOptions

    fun setPageType(pageType: String)

    fun setStandingOrderType(standingOrderType: StandingOrderType)

    fun getPageType(): String

    /**
     * The stored getPageType() goes first and the pageType argument fourth, so two page types
     * travel together; a screen has no event label, so it passes null.
     */
    fun trackScreen(screen: SendMoneyTrackerTag.StandingOrderEditOperative, pageType: String) {
        getTrackerManager().trackScreen(
            screen.screenName,SendMoneyTrackerTag.StandingOrderEditOperative.buildParams(
            getPageType(), null, getStandingOrderType()?.let { standingOrderType -> standingOrderType.toCoreTrackerTag() }, pageType,
            "transfer", getCoreConfig().countryCode
        ))
    }

    /**
     * Null when no type has been set; then the tracker tag parameter is null too.
     */
    fun getStandingOrderType(): StandingOrderType?

    fun trackEvent(
        screen: SendMoneyTrackerTag.StandingOrderEditOperative, event: SendMoneyTrackerTag.StandingOrderEditOperative.Event, pageType: String
    ) {
        // Same parameters as trackScreen, except the event label replaces null.
        getTrackerManager().trackEvent(
            screen.screenName, event.eventName, SendMoneyTrackerTag.StandingOrderEditOperative.buildParams(
                getPageType(),
                event.eventLabel,
                 getStandingOrderType()?.toCoreTrackerTag(),
                pageType,
                "transfer",
                getCoreConfig().countryCode
            )
        )
    }

    fun getTrackerManager(): AnalyticsTracker
}
