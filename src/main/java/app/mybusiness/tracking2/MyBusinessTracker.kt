/*
 * Records analytics for the MyBusiness onboarding flow through one AnalyticsTracker. Screen
 * methods send trackScreen with the name that getScreenName maps from the screen type. Click
 * methods go through trackEvent, which adds fixed page_category and product_category entries to
 * the given label and page type. Exception methods send an "exception" event built by
 * buildErrorParams, and trackShortcutsOffers sends a promotion. All behaviour lives in the
 * interface's default methods and needs only the tracker property, which MyBusinessTrackerImpl
 * supplies and Anvil binds in AppScope.
 */
package app.mybusiness.tracking2

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessOnBoardingAlias
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessOnBoardingHome
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessOnBoardingNotNow
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessOnBoardingProducts
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessOnBoardingShortcuts
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessOnBoardingSummary
import com.calnono.one.mybusiness.ui.feature.onboarding.tracker.MyBusinessOnboardingScreenType
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Implementers only have to provide tracker, since every other member has a body; overriding one
 * of them changes what is sent for that step alone.
 */
interface MyBusinessTracker {
    
    /**
     * Builds the parameter map for one click event and sends it under the screen name of
     * screenType. page_category is always "setup" and product_category is always "mybusiness",
     * while label goes to event_label and type goes to page_type. For example, trackHomeNotNow
     * sends the HOME screen name and the CLICK_ELEMENT event name, with event_label "click not
     * now" and page_type "distributor".
     */
    fun trackEvent(screenType: MyBusinessOnboardingScreenType,
                   event: String,
                   label: String,
                   type: String,
                   extraData: Array<String>? = null) {
        val infoMapAdditional = mutableMapOf(
            "page_category" to "setup",
            "page_type" to type,
            "event_label" to label,
            "product_category" to "mybusiness"
        )
        extraData?.let { infoMapAdditional["extra_data"] to it }
        // The screen name comes from getScreenName, so the event is filed under the same name as
        // the matching trackScreen call.
        tracker.trackEvent(
            getScreenName(screenType),
            event,
            infoMapAdditional
        )
    }

    /**
     * Screen-view methods like this one send only the screen name, with no parameter map.
     */
    fun trackHomeScreen() {
        tracker.trackScreen(getScreenName(MyBusinessOnboardingScreenType.HOME))
    }

    /**
     * Home clicks use page_type "distributor"; the alias, not-now, products and shortcuts steps
     * use "detail", and the summary uses "thank_you".
     */
    fun trackHomeStartSetup() {
        trackEvent(
            MyBusinessOnboardingScreenType.HOME,
            MyBusinessOnBoardingHome.Event.START_SETUP.eventName,
            "click customize",
            "distributor"
        )
    }

    fun trackHomeNotNow() {
        trackEvent(
            MyBusinessOnboardingScreenType.HOME,
            MyBusinessOnBoardingHome.Event.CLICK_ELEMENT.eventName,
            "click not now",
            "distributor"
        )
    }

    fun trackAliasScreen() {
        tracker.trackScreen(getScreenName(MyBusinessOnboardingScreenType.ALIAS))
    }

    fun trackAliasPrevious() {
        trackEvent(
            MyBusinessOnboardingScreenType.ALIAS,
            MyBusinessOnBoardingAlias.Event.CLICK_ELEMENT.eventName,
            "click previous",
            "detail"
        )
    }

    fun trackAliasNotNow() {
        trackEvent(
            MyBusinessOnboardingScreenType.ALIAS,
            MyBusinessOnBoardingAlias.Event.CLICK_ELEMENT.eventName,
            "click not now",
            "detail"
        )
    }

    fun trackAliasContinue() {
        trackEvent(
            MyBusinessOnboardingScreenType.ALIAS,
            MyBusinessOnBoardingAlias.Event.CLICK_ELEMENT.eventName,
            "click continue",
            "detail"
        )
    }

    /**
     * Exception events bypass trackEvent, so they carry only desc_error, cod_error and warning,
     * with none of the setup or mybusiness entries; alias, shortcuts and summary pass warning
     * "false".
     */
    fun trackAliasException(description: String?, code: String?) {
        tracker.trackEvent(
            getScreenName(MyBusinessOnboardingScreenType.ALIAS),
            "exception",
            buildErrorParams(description, code, "false")
        )
    }

    fun trackNotNowScreen() {
        tracker.trackScreen(getScreenName(MyBusinessOnboardingScreenType.NOT_NOW))
    }

    fun trackNotNowContinue() {
        trackEvent(
            MyBusinessOnboardingScreenType.NOT_NOW,
            MyBusinessOnBoardingNotNow.Event.CLICK_ELEMENT.eventName,
            "click continue",
            "detail"
        )
    }

    fun trackNotNowFinish() {
        trackEvent(
            MyBusinessOnboardingScreenType.NOT_NOW,
            MyBusinessOnBoardingNotNow.Event.DISMISS_PROCESS.eventName,
            "click finish",
            "detail"
        )
    }

    fun trackProductsScreen() {
        tracker.trackScreen(getScreenName(MyBusinessOnboardingScreenType.PRODUCTS))
    }

    fun trackProductsPrevious() {
        trackEvent(
            MyBusinessOnboardingScreenType.PRODUCTS,
            MyBusinessOnBoardingProducts.Event.CLICK_ELEMENT.eventName,
            "click previous",
            "detail"
        )
    }

    fun trackProductsNotNow() {
        trackEvent(
            MyBusinessOnboardingScreenType.PRODUCTS,
            MyBusinessOnBoardingProducts.Event.CLICK_ELEMENT.eventName,
            "click not now",
            "detail"
        )
    }

    fun trackProductsContinue(extraData: Array<String>?) {
        trackEvent(
            MyBusinessOnboardingScreenType.PRODUCTS,
            MyBusinessOnBoardingProducts.Event.CLICK_ELEMENT.eventName,
            "click continue",
            "detail",
            extraData
        )
    }

    /**
     * Unlike the other exception methods, this one takes no code: it always sends cod_error "9999"
     * and warning "true".
     */
    fun trackProductsException(description: String?) {
        tracker.trackEvent(
            getScreenName(MyBusinessOnboardingScreenType.PRODUCTS),
            "exception",
            buildErrorParams(description, "9999", "true")
        )
    }

    fun trackShortcutsScreen() {
        tracker.trackScreen(getScreenName(MyBusinessOnboardingScreenType.SHORTCUTS))
    }

    fun trackShortcutsPrevious() {
        trackEvent(
            MyBusinessOnboardingScreenType.SHORTCUTS,
            MyBusinessOnBoardingShortcuts.Event.CLICK_ELEMENT.eventName,
            "click previous",
            "detail"
        )
    }

    fun trackShortcutsNotNow() {
        trackEvent(
            MyBusinessOnboardingScreenType.SHORTCUTS,
            MyBusinessOnBoardingShortcuts.Event.CLICK_ELEMENT.eventName,
            "click not now",
            "detail"
        )
    }

    fun trackShortcutsContinue(extraData: Array<String>?) {
        trackEvent(
            MyBusinessOnboardingScreenType.SHORTCUTS,
            MyBusinessOnBoardingShortcuts.Event.CLICK_ELEMENT.eventName,
            "click continue",
            "detail",
            extraData
        )
    }

    fun trackShortcutsException(description: String?, code: String?) {
        tracker.trackEvent(
            getScreenName(MyBusinessOnboardingScreenType.SHORTCUTS),
            "exception",
            buildErrorParams(description, code, "false")
        )
    }

    /**
     * Promotions are sent with SHORTCUTS.screenName, the same name getScreenName returns for
     * SHORTCUTS; the event, offer ids and dimensions are passed on unchanged.
     */
    fun trackShortcutsOffers(event: String, offerIdList: List<String>, dimensions: Map<String, Any>) {
        tracker.trackPromotion(
            MyBusinessOnBoardingShortcuts.SHORTCUTS.screenName,
            event,
            offerIdList,
            dimensions
        )
    }

    fun trackSummaryScreen() {
        tracker.trackScreen(getScreenName(MyBusinessOnboardingScreenType.SUMMARY))
    }

    /**
     * The summary step tells going to MyBusiness, a CLICK_ELEMENT event, apart from finishing,
     * which sends END_PROCESS.
     */
    fun trackSummaryGoToMyBusiness() {
        trackEvent(
            MyBusinessOnboardingScreenType.SUMMARY,
            MyBusinessOnBoardingSummary.Event.CLICK_ELEMENT.eventName,
            "click goto mybusiness",
            "thank_you"
        )
    }

    fun trackSummaryFinish() {
        trackEvent(
            MyBusinessOnboardingScreenType.SUMMARY,
            MyBusinessOnBoardingSummary.Event.END_PROCESS.eventName,
            "click finish",
            "thank_you"
        )
    }

    fun trackSummaryException(description: String?, code: String?) {
        tracker.trackEvent(
            getScreenName(MyBusinessOnboardingScreenType.SUMMARY),
            "exception",
            buildErrorParams(description, code, "false")
        )
    }

    /**
     * Every default method sends through this property, so it must be ready before any track call;
     * MyBusinessTrackerImpl returns the AnalyticsTracker given to its constructor.
     */
    val tracker: AnalyticsTracker

    /**
     * The when is an expression with no else branch, so each MyBusinessOnboardingScreenType value
     * needs its own branch here or the code no longer compiles.
     */
    fun getScreenName(screenType: MyBusinessOnboardingScreenType): String {
        return when (screenType) {
            MyBusinessOnboardingScreenType.HOME -> MyBusinessOnBoardingHome.HOME.screenName
            MyBusinessOnboardingScreenType.PRODUCTS -> MyBusinessOnBoardingProducts.PRODUCTS.screenName
            MyBusinessOnboardingScreenType.SHORTCUTS -> MyBusinessOnBoardingShortcuts.SHORTCUTS.screenName
            MyBusinessOnboardingScreenType.ALIAS -> MyBusinessOnBoardingAlias.ALIAS.screenName
            MyBusinessOnboardingScreenType.SUMMARY -> MyBusinessOnBoardingSummary.SUMMARY.screenName
            MyBusinessOnboardingScreenType.NOT_NOW -> MyBusinessOnBoardingNotNow.NOT_NOW.screenName
        }
    }

    /**
     * A null description or code becomes an empty string so both keys always carry a string;
     * warning is passed as given.
     */
    fun buildErrorParams(
        description: String?,
        code: String?,
        warning: String
    ): Map<String, String> {
        // For example, buildErrorParams(null, "E1", "false") gives desc_error "", cod_error "E1"
        // and warning "false".
        return mapOf(
            "desc_error" to (description ?: ""),
            "cod_error" to (code ?: ""),
            "warning" to warning
        )
    }

    /**
     * Anvil's ContributesBinding binds this class as the MyBusinessTracker in AppScope; it
     * overrides only tracker, so all tracking behaviour comes from the interface defaults.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class MyBusinessTrackerImpl(private val trackerManager: AnalyticsTracker) :
        MyBusinessTracker {

        override val tracker: AnalyticsTracker
            get() = this.trackerManager
    }
}
