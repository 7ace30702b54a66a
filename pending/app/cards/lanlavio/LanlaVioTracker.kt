/*
 * Stores card analytics dimensions that callers set one at a time and sends a frequent-shortcut
 * click event to the analytics tracker. Each setter only stores its argument in a field, and one
 * overridden property reads it back under a different name: setCardAlias feeds productName,
 * setAmountValue feeds productId, setPageName feeds gpType, setPageSubcategory feeds
 * productSubcategory, setPaymentMethodValue feeds productCategory, and setDimensionValue feeds
 * signMethod. The values last as long as the instance, so setPageName must run before
 * trackFrequentShortcutClick or the gp_type parameter is sent empty.
 */
package app.cards.lanlavio

import analytics2.AnalyticsTracker
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonDimensions
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsHome
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding
import screen.tracking.ScreenTracker
import shortcuts.toAccountTrackingShortcutModel
import tracker.CardsTracker

/**
 * Registered as the CardsTracker implementation in AppScope, replacing
 * CardsTracker.CardsTrackerImpl there.
 */
@injection.config.AppScope
@ContributesBinding(scope = injection.config.AppScope::class, replaces = [CardsTracker.CardsTrackerImpl::class])
class LanlaVioTracker(
    private val trackerManager: AnalyticsTracker,
    private val lanlaVioTrackingApi: ScreenTracker,
) : CardsTracker {

    /**
     * Starts as the cards home screen name and can be reassigned; CurrentScreen click events are
     * reported under this value.
     */
    override var screenName: String = CardsHome.CARDS_HOME_SCREEN.screenName
    private var cardAlias: String = ""
    private var selectedCardFunctionality: String = ""
    private var selectedCardProduct: String = ""
    private var selectedCardSubCategory: String = ""
    private var selectedCardType: String = ""
    /**
     * Unlike the other dimensions, the sign method starts from a fixed constant rather than an
     * empty string.
     */
    private var selectedSignMethod: String = CardsCommonDimensions.CARDS_PARAM_VALUE_SIGN_METHOD_KEY.value
    private var pageName: String = ""

    // Prefers the shortcut's own tracking id over the default navigation name.
    private fun getShortcutTrackingId(navigation: InternalNavigation): String {
        // Computed on every call, even when the shortcut model supplies its own id.
        val defaultId = super.getShortcutName(navigation)
        // The default name is used when the conversion returns null or the model's id is null.
        return navigation.toAccountTrackingShortcutModel()?.id ?: defaultId
    }

    override fun setCardAlias(cardAlias: String) {
        this.cardAlias = cardAlias
    }

    override val productName: String
        get() = cardAlias

    override fun setAmountValue(functionality: String) {
        this.selectedCardFunctionality = functionality
    }

    override val productId: String
        get() = selectedCardFunctionality

    override fun setPageName(cardProduct: String) {
        this.pageName = cardProduct
    }

    override val gpType: String
        get() = pageName

    override fun setPageSubcategory(cardSubCategory: String) {
        this.selectedCardSubCategory = cardSubCategory
    }

    override val productSubcategory: String
        get() = selectedCardSubCategory

    override fun setPaymentMethodValue(cardType: String) {
        this.selectedCardType = cardType
    }

    override val productCategory: String
        get() = selectedCardType

    override fun setDimensionValue(signMethod: String) {
        this.selectedSignMethod = signMethod
    }

    override val analyticsTracker: AnalyticsTracker
        get() = trackerManager

    override val fraudProvider: ScreenTracker
        get() = lanlaVioTrackingApi

    override fun trackFrequentShortcutClick(event: CardsTracker.ShortcutClickEvent) {
        val params = mutableMapOf(
            "page_type" to CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_TYPE.value,
            "page_category" to CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_CATEGORY.value,
            "app_interface" to CardsCommonDimensions.CARDS_PARAM_VALUE_APP_INTERFACE.value,
            "gp_type" to gpType,
        )
        // The more-options shortcut gets a lowercased label built from the go-to prefix and the
        // more-option value. Any other shortcut gets the go-to prefix plus its tracking id, and
        // that label is not lowercased.
        if (event.navigation == CoreNavigation.SHOW_MORE_OPTIONS) {
            params["event_label"] = (CardsCommonDimensions.CARDS_PARAM_VALUE_GO_TO.value +
                    CardsCommonDimensions.CARDS_PARAM_VALUE_MORE_OPTION.value).lowercase()
        } else {
            params["event_label"] =
                CardsCommonDimensions.CARDS_PARAM_VALUE_GO_TO.value + getShortcutTrackingId(event.navigation)
        }
        // Both event kinds send the same event name and parameters. Only the screen differs: the
        // tracker's own screenName for CurrentScreen, and the event's screenName for OtherScreen.
        when (event) {
            is CardsTracker.ShortcutClickEvent.CurrentScreen ->
                analyticsTracker.trackEvent(screenName, "click_frequently_shortcut", params)

            is CardsTracker.ShortcutClickEvent.OtherScreen ->
                analyticsTracker.trackEvent(event.screenName, "click_frequently_shortcut", params)
        }
    }

    override val signMethod: String
        get() = selectedSignMethod

}
