/*
 * Supplies default analytics calls for the bills and subscriptions merchant list. Implementers
 * provide only getTracker, and every method reports under that list's screen name, with the event
 * methods adding the searcher or menu click event name.
 */
package com.calnono.one.garvovan.ui.feature.bills6months

import analytics2.AnalyticsTracker
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanListMerchants

interface SixMonthsTracking {
    fun getTracker(): AnalyticsTracker

    fun trackScreenView() {
        getTracker().trackScreen(
            GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName
        )
    }

    fun trackSearcherClick() {
        getTracker().trackEvent(
            GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName,
            GarvoVanListMerchants.Event.CLICK_SEARCHER.eventName
        )
    }

    fun trackMenuClick() {
        getTracker().trackEvent(
            GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName,
            GarvoVanListMerchants.Event.CLICK_MENU.eventName
        )
    }
}
