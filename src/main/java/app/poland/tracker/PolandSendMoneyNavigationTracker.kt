/*
 * Records analytics events for navigation from the send-money home screen. BLIK and donate
 * destinations are handled here, and every other destination goes to the default behaviour of
 * SendMoneyNavigationTracker. Both special cases log against the send-money home screen name, with
 * parameters built from the page type and the event's label.
 */
package app.poland.tracker

import injection.config.AppScope
import analytics2.AnalyticsTracker
import app.sendmoney.tracking2.SendMoneyNavigationTracker
import app.sendmoney.tracking2.SendMoneyNavigationTrackerImpl
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.ui.tracker.PolandSendMoneyTrackerTag
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.SendMoney
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound in app scope in place of SendMoneyNavigationTrackerImpl, so injecting
 * SendMoneyNavigationTracker yields this class instead.
 */
@ContributesBinding(
    scope = AppScope::class,
    replaces = [SendMoneyNavigationTrackerImpl::class]
)
class PolandSendMoneyNavigationTracker(
    private val trackerManager: AnalyticsTracker
) : SendMoneyNavigationTracker {

    override val tracker: AnalyticsTracker
        get() = trackerManager

    override fun trackNavigation(navigation: InternalNavigation, pgType: String) {
        with(tracker) {
            when (navigation) {
                // The BLIK phone transfer and BLIK code entries report the same CLICK_BLIK event,
                // so analytics cannot tell them apart.
                BlikNavigation.BLIK_PHONE_TRANSFER, BlikNavigation.BLIK_CODE -> {
                    trackEvent(
                        SendMoney.HOME.screenName,
                        PolandSendMoneyTrackerTag.PolandSendMoneyHomeEvent.CLICK_BLIK.eventName,
                        SendMoney.Event.buildParams(pgType, PolandSendMoneyTrackerTag.PolandSendMoneyHomeEvent.CLICK_BLIK.eventLabel)
                    )
                }
                // Donate navigation reports CLICK_DONATE, and anything unmatched falls through to
                // the interface's trackNavigation.
                PolandSendMoneyNavigation.OPERATE_ACCOUNT_DONATE -> {
                    trackEvent(
                        SendMoney.HOME.screenName,
                        PolandSendMoneyTrackerTag.PolandSendMoneyHomeEvent.CLICK_DONATE.eventName,
                        SendMoney.Event.buildParams(pgType, PolandSendMoneyTrackerTag.PolandSendMoneyHomeEvent.CLICK_DONATE.eventLabel)
                    )
                }
                else -> super.trackNavigation(navigation, pgType)
            }
        }
    }
}
