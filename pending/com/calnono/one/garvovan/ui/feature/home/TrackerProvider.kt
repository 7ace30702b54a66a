/*
 * Sends analytics for the bills and subscriptions screen through an AnalyticsTracker supplied by
 * the implementer, using that screen's name in every tracking call. Plain clicks send only the
 * screen and event name. Element clicks add a parameter map of mostly fixed labels. Screen views
 * go through trackScreen, and real-time offer events go through trackPromotion with offer ids and
 * metrics built by the offer helpers. The default methods keep no state of their own, so how often
 * and in what order they run is up to the caller. computeScrollFraction is the one member that
 * reports nothing.
 */
package com.calnono.one.garvovan.ui.feature.home

import analytics2.AnalyticsTracker
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import units.Dimension
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag
import com.calnono.one.common.GPLocation
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.offersMetrics

interface TrackerProvider {

    /**
     * The only abstract member. The implementing class supplies it, and every tracking method
     * reads it on each call.
     */
    val tracker: AnalyticsTracker

    // Takes the value minus a 32dp inset and scales it by 128/700.
    fun computeScrollFraction(scrollX: Int): Float = Dimension.of((scrollX - dpToPx(32f)) * 128 / 700)

    /**
     * Like the five click methods that follow, sends only the screen and event name, with no
     * parameter map.
     */
    fun trackClickBack() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_BACK.eventName
        )
    }

    fun trackClickLocation() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_LOCATION.eventName
        )
    }

    fun trackClickMenu() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_MENU.eventName
        )
    }

    fun trackClickSearch() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_SEARCH.eventName
        )
    }

    fun trackClickViewLess() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_VIEW_LESS.eventName
        )
    }

    fun trackClickViewMore() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_VIEW_MORE.eventName
        )
    }

    /**
     * A null gpType is sent as an empty string, so the gp_type key is always present. The event is
     * CLICK_ELEMENT, while the label comes from TrackerTag.clickFormat applied to the CLICK_HELP
     * name.
     */
    fun trackClickHelp(gpType: String?) {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to TrackerTag.clickFormat(GarvoVanTrackerTag.GarvoVan.Event.CLICK_HELP.eventName),
                "gp_type" to (gpType.orEmpty()),
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Every parameter is a fixed literal, so each call sends the same map.
     */
    fun trackClickMoreAboutBanner() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to "click on more about banner",
                "product_category" to "bill_subscription",
                "app_interface" to "personal"
            )
        )
    }

    fun trackViewSubscriptionList() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.VIEW_SUBSCRIPTION_LIST.eventName
        )
    }

    fun trackClickPeriodSelector() {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to "click period selector",
                "product_category" to "bill_subscription",
                "app_interface" to "personal"
            )
        )
    }

    /**
     * itemId is the only value the caller supplies; the other three entries are fixed strings sent
     * on every selection.
     */
    fun trackSelectMerchant(itemId: String) {
        tracker.trackEvent(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            GarvoVanTrackerTag.GarvoVan.Event.SELECT_CONTENT.eventName,
            mapOf(
                "bills_and_subscription" to "bills_and_subscriptions",
                "merchant" to "bills_and_subscriptions",
                "item_id" to itemId,
                "Click on the merchant" to "bills_and_subscriptions",
            )
        )
    }

    fun trackScreenView() {
        tracker.trackScreen(GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName)
    }

    /**
     * Reports a single offer as a one-element id list. Its metrics come from buttonMetrics, keyed
     * by the render id, with the same PROMO_CLICK name used for the event.
     */
    fun trackPromoClick(offer: RealTimeOffer, render: Render) {
        tracker.trackPromotion(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
            listOf(offer.id),
            offer.buttonMetrics(render.id, RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName)
        )
    }

    /**
     * Same shape as trackPromoClick, with PROMO_DISMISS as both the event name and the metrics
     * name.
     */
    fun trackPromoDismiss(offer: RealTimeOffer, render: Render) {
        tracker.trackPromotion(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName,
            listOf(offer.id),
            offer.buttonMetrics(render.id, RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName)
        )
    }

    /**
     * Reports all offers in the map in one call, with ids in map.values iteration order. The map
     * is keyed by GPLocation, so each location contributes at most one offer, and an empty map
     * sends an empty id list.
     */
    fun trackPromoView(map: Map<GPLocation, RealTimeOffer>) {
        tracker.trackPromotion(
            GarvoVanTrackerTag.GarvoVan.BILLS_AND_SUBSCRIPTIONS.screenName,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName,
            map.values.map { it.id },
            map.offersMetrics(RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName)
        )
    }
}
