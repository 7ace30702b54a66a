/*
 * Pairs each send-money home click with an analytics event name and label; both share one name.
 */
package com.calnono.one.pl.sendmoney.ui.tracker

class PolandSendMoneyTrackerTag {
    enum class PolandSendMoneyHomeEvent(
        val eventName: String,
        val eventLabel: String
    ) {
        CLICK_BLIK("access_online_process", "click blik"),
        CLICK_DONATE("access_online_process", "click donations")
    }
}
