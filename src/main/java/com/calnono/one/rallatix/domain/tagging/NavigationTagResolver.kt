/*
 * Maps a navigation destination to the analytics event name sent when it is used, or null when
 * none is tracked; implementers inherit invoke and can be passed as a function.
 */
package com.calnono.one.rallatix.domain.tagging

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

interface NavigationTagResolver : (InternalNavigation) -> String? {
    override fun invoke(navigation: InternalNavigation): String? = when (navigation) {
        // The send-money shortcut, though declared in SendMoneyNavigation, reports the Home
        // screen's click_send_money event.
        SendMoneyNavigation.SHORTCUT_SENDMONEY -> RallaTixTag.Home.Event.CLICK_SEND_MONEY.eventName
        // Search takes its event from QuavaVioTrackerTag rather than RallaTixTag; every
        // other destination returns null.
        QuavaVioNavigation.TRANSACTION_SEARCH -> QuavaVioTrackerTag.QuavaVio.Event.CLICK_SEARCH.eventName
        else -> null
    }
}
