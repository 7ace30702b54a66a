/*
 * Default screen behaviour for the merchant list: builds the PDF alert, supplies the title
 * resource and sends analytics events. All of it runs on the resourceManager and tracker that an
 * implementer must provide. Every tracking call reports under the same
 * BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST screen name.
 */
package com.calnono.one.garvovan.ui.feature.yearsubscription

import alert.AlertBuilder
import alert.AlertData
import analytics2.AnalyticsTracker
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanListMerchants
import app.resources5.LocalizedStrings
import resources.ResourceIds

internal interface ViewActions {
    fun buildPdfConfig(): AlertData {
        val alertDataBuilder = AlertBuilder()
        alertDataBuilder.title = resourceManager.getString(ResourceIds.alertTitle)
        // The content descriptions are copied from the text already assigned, so title and
        // subtitle must be set before these lines.
        alertDataBuilder.titleContentDescription = alertDataBuilder.title.toString()
        alertDataBuilder.subtitle = resourceManager.getString(ResourceIds.alertSubtitle)
        alertDataBuilder.subtitleContentDescription = alertDataBuilder.subtitle.toString()
        alertDataBuilder.fontScaling = true

        return alertDataBuilder.build()
    }

    val resourceManager: LocalizedStrings

    fun getTitleResource(): Int = ResourceIds.screenTitle

    val tracker: AnalyticsTracker

    fun trackBackClick() {
        tracker.trackEvent(
            screenName = GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName,
            eventName = GarvoVanListMerchants.Event.CLICK_BACK.eventName,
        )
    }

    fun trackMenuClick() {
        tracker.trackEvent(
            screenName = GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName,
            eventName = GarvoVanListMerchants.Event.CLICK_MENU.eventName
        )
    }

    fun trackSearcherClick() {
        tracker.trackEvent(
            screenName = GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName,
            eventName = GarvoVanListMerchants.Event.CLICK_SEARCHER.eventName
        )
    }

    /**
     * Only item_id varies with the call; the other extra parameters are fixed strings.
     */
    fun trackMerchantClick(id: String) {
        tracker.trackEvent(
            screenName = GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName,
            eventName = GarvoVanListMerchants.Event.SELECT_CONTENT.eventName,
            extraParameters = mapOf(
                "bills_and_subscription" to "bills_and_subscriptions",
                "merchant" to "bills_and_subscriptions",
                "item_id" to id,
                "Click on the merchant" to "bills_and_subscriptions"
            )
        )
    }

    /**
     * Records a screen view through trackScreen instead of a named event.
     */
    fun trackScreenView() {
        tracker.trackScreen(GarvoVanListMerchants.BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST.screenName)
    }
}
