/*
 * Maps send-money home navigation choices to analytics click events. The logic is a default method
 * on the interface, so the implementation only supplies the AnalyticsTracker. Each recognised
 * navigation sends one event for the home screen, with parameters built from the page type and
 * that event's label.
 */
package app.sendmoney.tracking2

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding

internal interface SendMoneyNavigationTracker {
    val tracker: AnalyticsTracker

    fun trackNavigation(
        navigation: InternalNavigation,
        pgType: String,
    ) {
        // The checks run in order with ==. Only the scheduled-and-periodic, transfer and
        // internal-transfers shortcut values send an event; any other navigation sends nothing.
        with(tracker) {
            if (navigation == SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC) {
                trackEvent(
                    SendMoneyTrackerTag.SendMoney.HOME.screenName,
                    SendMoneyTrackerTag.SendMoney.Event.CLICK_SCHEDULED.eventName,
                    SendMoneyTrackerTag.SendMoney.Event.buildParams(
                        pgType,
                        SendMoneyTrackerTag.SendMoney.Event.CLICK_SCHEDULED.eventLabel,
                    ),
                )
            } else if (navigation == SendMoneyNavigation.SEND_MONEY_TRANSFER) {
                trackEvent(
                    SendMoneyTrackerTag.SendMoney.HOME.screenName,
                    SendMoneyTrackerTag.SendMoney.Event.CLICK_TRANSFER.eventName,
                    SendMoneyTrackerTag.SendMoney.Event.buildParams(
                        pgType,
                        SendMoneyTrackerTag.SendMoney.Event.CLICK_TRANSFER.eventLabel,
                    ),
                )
            } else if (navigation == SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS) {
                // The internal-transfers shortcut is recorded as the switch click event.
                trackEvent(
                    SendMoneyTrackerTag.SendMoney.HOME.screenName,
                    SendMoneyTrackerTag.SendMoney.Event.CLICK_SWITCH.eventName,
                    SendMoneyTrackerTag.SendMoney.Event.buildParams(
                        pgType,
                        SendMoneyTrackerTag.SendMoney.Event.CLICK_SWITCH.eventLabel,
                    ),
                )
            }
        }
    }
}

/**
 * Scoped with AppScope and bound through Anvil as the SendMoneyNavigationTracker. It adds nothing
 * beyond holding the tracker.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
internal class SendMoneyNavigationTrackerImpl(
    override val tracker: AnalyticsTracker,
) : SendMoneyNavigationTracker
