/*
 * Records analytics for the home and savings-product screens. Click events go to
 * AnalyticsTracker.trackEvent with parameter maps built by QuavaVioTrackerTag helpers. Screen
 * views go through the private trackScreen, which also reports the screen's fraud context to
 * ScreenTracker. Implementers supply both trackers and the mutable pgType and productName. Every
 * method reads these two values when it runs, so callers should set them before tracking.
 */
package com.calnono.one.rallatix.ui.feature.home

import analytics2.AnalyticsTracker
import app.fraud.tracking.track
import com.calnono.one.rallatix.domain.tagging.RallaTixTag
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import screen.tracking.ScreenTracker

interface HomeTracking {
    val lanlaVioTrackingApi: ScreenTracker
    /**
     * These are read fresh on each tracking call, so later calls send whatever values were
     * assigned last.
     */
    var pgType: String?
    var productName: String?
    val trackerManager: AnalyticsTracker

    /**
     * Fixes the distributor/servicing/savings/personal values shared by most click events, so
     * callers vary only the functionality text. For example, trackShareIban passes "share IBAN".
     */
    private fun buildParams(
        functionality: String
    ): Map<String, String> = QuavaVioTrackerTag.trackPageEvent(
        functionality,
        "distributor",
        "servicing",
        productName,
        "savings",
        pgType,
        "personal"
    )

    fun trackClickTransactionDetail() {
        trackerManager.trackEvent(
            RallaTixTag.Home.HOME.screenName,
            RallaTixTag.Home.Event.CLICK_DETAIL.eventName,
            buildParams("click saving transaction")
        )
    }

    /**
     * Builds its map inline rather than through buildParams because the second argument here is
     * "detail", not "distributor".
     */
    fun trackDetailShortcut(shortcut: String) {
        trackerManager.trackEvent(
            QuavaVioTrackerTag.QuavaVioTransactionDetail.SAVING_PRODUCT_TRANSACTION_DETAIL.screenName,
            QuavaVioTrackerTag.QuavaVio.Event.CLICK_FREQUENTLY_SHORTCUT.eventName,
            QuavaVioTrackerTag.trackPageEvent(
                "go to $shortcut",
                "detail",
                "servicing",
                productName,
                "savings",
                pgType,
                "personal"
            )
        )
    }

    /**
     * This is the only screen view here built with pageContext, so it is the only one that
     * sends productName. The pageParamMap calls leave it out.
     */
    fun trackDetail() = trackScreen(
        QuavaVioTrackerTag.QuavaVioDetail.SAVING_PRODUCT_DETAIL,
        QuavaVioTrackerTag.pageContext(
            "detail",
            "consultative",
            "savings",
            productName,
            pgType,
            "personal"
        )
    )

    /**
     * Only fileName varies between calls. The functionality is always "click export file" and the
     * file type is always "pdf".
     */
    fun trackFileDownload(fileName: String) = trackerManager.trackEvent(
        RallaTixTag.Home.HOME.screenName,
        QuavaVioTrackerTag.QuavaVio.Event.FILE_DOWNLOAD.eventName,
        QuavaVioTrackerTag.trackFileEvent(
            "click export file",
            "distributor",
            "servicing",
            productName,
            "savings",
            pgType,
            "personal",
            fileName,
            "pdf"
        )
    )

    /**
     * The screen name is a literal path here, not a tag constant like the other methods use.
     */
    fun trackMoreOptionShortcut(shortcut: String) {
        trackerManager.trackEvent(
            "/saving/more_option",
            QuavaVioTrackerTag.QuavaVio.Event.CLICK_FREQUENTLY_SHORTCUT.eventName,
            buildParams("go to $shortcut")
        )
    }

    /**
     * trackQuavaVio and trackMoreOptions pass identical page parameters and differ only in the
     * screen tag.
     */
    fun trackQuavaVio() = trackScreen(
        QuavaVioTrackerTag.QuavaVio.SAVING_PRODUCT,
        QuavaVioTrackerTag.pageParamMap(
            "distributor",
            "servicing",
            "savings",
            pgType,
            "personal"
        )
    )

    fun trackMoreOptionsClick() = trackerManager.trackEvent(
        QuavaVioTrackerTag.QuavaVio.SAVING_PRODUCT.screenName,
        QuavaVioTrackerTag.QuavaVio.Event.CLICK_ELEMENT.eventName,
        buildParams("click more options")
    )

    fun trackMoreOptions() = trackScreen(
        QuavaVioTrackerTag.QuavaVio.MORE_OPTIONS,
        QuavaVioTrackerTag.pageParamMap(
            "distributor",
            "servicing",
            "savings",
            pgType,
            "personal"
        )
    )

    // Tracks the screen view and reports the screen's fraud context.
    private fun trackScreen(
        screen: QuavaVioTrackerTag.ScreenTrackable,
        details: Map<String, String>? = null
    ) {
        // The screen view is logged before the fraud context is reported. Every screen-view method
        // in this interface routes through here, so each one triggers both calls.
        trackerManager.trackScreen(screen.screenName, details)
        lanlaVioTrackingApi.track(screen.fraudContext)
    }

    /**
     * No details are passed, so trackScreen forwards the default null to trackerManager.
     */
    fun trackFilter() = trackScreen(QuavaVioTrackerTag.SavingsProductFilter.SAVING_PRODUCT_FILTER)

    fun trackHomeShortcut(shortcut: String) {
        trackerManager.trackEvent(
            RallaTixTag.Home.HOME.screenName,
            QuavaVioTrackerTag.QuavaVio.Event.CLICK_FREQUENTLY_SHORTCUT.eventName,
            buildParams("go to $shortcut")
        )
    }

    fun trackShareIban() = trackerManager.trackEvent(
        RallaTixTag.Home.HOME.screenName,
        RallaTixTag.Home.Event.SHARE_IBAN.eventName,
        buildParams("share IBAN")
    )

    /**
     * Uses the "detail" section like trackDetailShortcut, but with "servicing" where trackDetail
     * uses "consultative".
     */
    fun trackTransactionDetail() = trackScreen(
        QuavaVioTrackerTag.QuavaVioTransactionDetail.SAVING_PRODUCT_TRANSACTION_DETAIL,
        QuavaVioTrackerTag.pageParamMap(
            "detail",
            "servicing",
            "savings",
            pgType,
            "personal"
        )
    )

    @ContributesBinding(AppScope::class)
    @AppScope
    class ButtonConfig(
        override val trackerManager: AnalyticsTracker,
        override val lanlaVioTrackingApi: ScreenTracker
    ) : HomeTracking {
        // Both values start as null until some caller assigns them.
        override var pgType: String? = null
        override var productName: String? = null
    }
}
