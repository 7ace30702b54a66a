/*
 * Reports analytics for the bills and subscriptions transaction detail screen. An implementing
 * class supplies tracker, and the default methods send either a screen view or an event, always
 * tagged with the BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL screen name.
 */
package com.calnono.one.garvovan.ui.feature.transaction

import analytics2.AnalyticsTracker
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanTransactionsDetail.BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanTransactionsDetail.Event.CLICK_BACK
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanTransactionsDetail.Event.CLICK_MENU
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanTransactionsDetail.Event.CLICK_SEARCHER
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanTransactionsDetail.Event.SELECT_CONTENT

interface GarvoVanTransactionDetailTracking {

    /**
     * The only abstract member; every default method below reads it on each call.
     */
    val tracker: AnalyticsTracker

    fun trackScreen() = tracker.run {
        trackScreen(BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL.screenName)
    }

    /**
     * Each event method passes the same screen name plus its own event constant, so all events are
     * grouped under this screen; a new event follows the same two-argument shape.
     */
    fun clickMenu() = tracker.run {
        trackEvent(
            BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL.screenName,
            CLICK_MENU.eventName
        )
    }

    fun clickBack() = tracker.run {
        trackEvent(
            BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL.screenName,
            CLICK_BACK.eventName
        )
    }


    fun clickSearcher() = tracker.run {
        trackEvent(
            BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL.screenName,
            CLICK_SEARCHER.eventName
        )
    }

    fun selectContent() = tracker.run {
        trackEvent(
            BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL.screenName,
            SELECT_CONTENT.eventName
        )
    }
}
