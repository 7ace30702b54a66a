/*
 * Sends card-screen analytics and fraud-context tracking through a shared interface whose default
 * methods build dimension maps and hand them to an AnalyticsTracker. Implementers supply the
 * product fields, gpType, signMethod and screenName, along with setters the default methods call.
 * trackScreen sets the screen name, picks a dimension set for the given screen, sends the screen
 * view and then reports the screen's fraud context. trackEvent, trackFileDownload, trackLordaTix
 * and trackFaqDropdown start from screenDimensions or eventDimensions, overwrite or add keys, and
 * send an event under the current screenName. setSelectedCard and setPaymentMethod turn domain
 * models into strings and pass them to the abstract setters.
 */
package app.cards.tracker

import analytics2.AnalyticsTracker
import app.analytics.events.CardTrackerDimension
import app.analytics.events.CardTrackerEvent
import app.bills.state.PaymentOption
import app.cards.model.CardModel
import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import app.common.view.formatAmountText
import app.fraud.tracking.track
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardPay
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCVV
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsChangePaymentMethod
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonLordaTixOperationId
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonDimensions
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonEvents
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsDetail
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsFilter
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsHome
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsNextSettlement
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsPIN
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsPrepaidCardCharge
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsPurchaseMap
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsTransactionDetail
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsTransactionHistory
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsTurnOnOff
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsWithdrawWithCode
import com.calnono.one.cards.common.tracker.CardsTrackerTag.ModifyLimits
import com.calnono.one.cards.common.tracker.CardsTrackerTag.OperativeType
import com.calnono.one.cards.common.tracker.FraudContextProvider
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.tracker.TrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import fraud.AsOneFraudTracker

/**
 * Contract for card analytics. Implementers provide the state and setters, and the default methods
 * here build every dimension map from that state.
 */
interface CardsTracker {
    val analyticsTracker: AnalyticsTracker
    val fraudProvider: AsOneFraudTracker
    /**
     * Sent as the gp_type dimension by screenDimensions and eventDimensions.
     */
    val gpType: String
    /**
     * Added as sign_method only on the CVV and PIN thank-you screens in trackScreen.
     */
    val signMethod: String
    val productName: String
    val productId: String
    val productCategory: String
    val productSubcategory: String
    /**
     * Built fresh on every read from CardsHome.BaseParams plus gpType. Only trackLordaTix uses it,
     * instead of screenDimensions.
     */
    val eventDimensions: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put(CardsHome.BaseParams.PAGE_TYPE.key, CardsHome.BaseParams.PAGE_TYPE.value)
            put(CardsHome.BaseParams.PAGE_CATEGORY.key, CardsHome.BaseParams.PAGE_CATEGORY.value)
            put(CardsHome.BaseParams.GP_TYPE.key, gpType)
            put(CardsHome.BaseParams.APP_INTERFACE.key, TrackerTag.AppInterface.PERSONAL.metric)
        }
    /**
     * Base dimension set, rebuilt on every read and returned as a read-only copy. Callers must
     * call toMutableMap() before changing it. product_name and product_subcategory are left out
     * entirely when empty, so no empty string is ever sent for them.
     */
    val screenDimensions: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put(
                "page_type",
                CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_TYPE.value
            )
            put(
                "page_category",
                CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_CATEGORY.value
            )
            put(
                "product_category",
                CardsCommonDimensions.CARDS_PARAM_VALUE_PRODUCT_CATEGORY.value
            )
            put(
                "app_interface",
                CardsCommonDimensions.CARDS_PARAM_VALUE_APP_INTERFACE.value
            )
            put("gp_type", gpType)

            if (productName.isNotEmpty()) {
                put("product_name", productName)
            }

            if (productSubcategory.isNotEmpty()) {
                put("product_subcategory", productSubcategory)
            }
        }.toMap()
    /**
     * Read by every tracking call as the screen name passed to analyticsTracker.
     */
    val screenName: String

    /**
     * Carries a navigation target for trackNavigationEvent. AllShortcutsNavigation also carries
     * its own screen name.
     */
    interface TrackerNavigationEvent {
        val navigation: InternalNavigation

        data class ShortcutNavigation(override val navigation: InternalNavigation) :
            TrackerNavigationEvent

        data class AllShortcutsNavigation(
            val screenName: String,
            override val navigation: InternalNavigation
        ) : TrackerNavigationEvent
    }

    /**
     * Screens are matched by equality against tracker tags. Any screen not listed falls back to
     * the unchanged screenDimensions.
     */
    fun trackScreen(screen: FraudContextProvider, extraDimension: Map<String, String> = emptyMap()) {
        // Runs before screenName is read further down. The name sent to analytics can therefore
        // reflect this screen when the implementation stores it.
        setScreenName(screen.screenName)

        val dimensions: Map<String, String> = when (screen) {
            CardsFilter.CARDS_FILTER_SCREEN,
            CardsWithdrawWithCode.CARDS_WITHDRAW_WITH_CODE_SCREEN,
            CardsPrepaidCardCharge.CARDS_PREPAID_CARD_CHARGE_SCREEN,
            CardsPrepaidCardCharge.CARDS_PREPAID_CARD_CHARGE_SCREEN_AMOUNT_TYPE,
            CardsPrepaidCardCharge.CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM,
            CardsChangePaymentMethod.CARDS_CHANGE_PAYMENT_METHOD_SCREEN -> {
                // Detail-style operative screens keep the base page_category and only overwrite
                // page_type.
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_DETAIL.value
                    )
                }
            }

            CardsCVV.CARDS_CVV_SCREEN_SIGN,
            CardsCVV.CARDS_CVV_SCREEN_OTP,
            CardsPIN.CARDS_PIN_SCREEN_SIGN,
            CardsPIN.CARDS_PIN_SCREEN_OTP_SIGN,
            CardsWithdrawWithCode.CARDS_WITHDRAW_WITH_CODE_SCREEN_SIGN,
            CardsWithdrawWithCode.CARDS_WITHDRAW_WITH_CODE_SCREEN_OTP,
            CardsPrepaidCardCharge.CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM_SIGN,
            CardsPrepaidCardCharge.CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM_OTP,
            CardsPrepaidCardCharge.CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM_THANK_YOU -> {
                // Signature, OTP and most thank-you steps of operatives are reported with the
                // signature page type.
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_OPERATIVE_PAGE_TYPE_SIGNATURE.value
                    )
                }
            }

            // The transaction detail screen overwrites both page_type and page_category.
            CardsTransactionDetail.CARDS_TRANSACTION_DETAIL_SCREEN -> {
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsTransactionDetail.Dimension.CARDS_TRANSACTION_DETAIL_PARAM_VALUE_PRODUCT_CARROUSEL.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_CONSULTATIVE.value
                    )
                }
            }

            // Consultative detail screens. page_type becomes detail and page_category becomes
            // consultative.
            CardsDetail.CARDS_DETAIL_SCREEN,
            CardsPurchaseMap.CARDS_PURCHASE_MAP_SCREEN,
            CardsPurchaseMap.CARDS_PURCHASE_MAP_LIST_SCREEN,
            CardsNextSettlement.CARDS_NEXT_SETTLEMENT_SCREEN,
            CardsTransactionHistory.CARDS_TRANSACTION_HISTORY_SCREEN -> {
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_DETAIL.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_CONSULTATIVE.value
                    )
                }
            }

            // Only these two screens add sign_method, taken from the signMethod property at call
            // time.
            CardsCVV.CARDS_CVV_SCREEN_THANKS_YOU, CardsPIN.CARDS_PIN_SCREEN_THANKS_YOU -> {
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_OPERATIVE_PAGE_TYPE_THANK_YOU.value
                    )
                    put(
                        "sign_method",
                        signMethod
                    )
                }
            }

            // Writes the same page_type and page_category values that screenDimensions already
            // holds, so the result matches the base map.
            ModifyLimits.CARDS_MODIFY_LIMITS_DISTRIBUTION_SCREEN -> {
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_TYPE.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_CATEGORY.value
                    )
                }
            }

            // Built from scratch rather than from screenDimensions, so turn on/off screens carry
            // no gp_type or app_interface dimension.
            CardsTurnOnOff.CARDS_TURN_OFF_THANK_YOU_SCREEN, CardsTurnOnOff.CARDS_TURN_ON_THANK_YOU_SCREEN -> {
                buildMap {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_THANK_YOU.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_CATEGORY.value
                    )
                    put(
                        "product_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PRODUCT_CATEGORY.value
                    )
                    if (productSubcategory.isNotEmpty()) {
                        put(
                            "product_subcategory",
                            productSubcategory
                        )
                    }
                    if (productName.isNotEmpty()) {
                        put(
                            "product_name",
                            productName
                        )
                    }
                }
            }

            // Same shape as the thank-you branch above, but with the signature page type.
            CardsTurnOnOff.CARDS_TURN_OFF_SIGNATURE_SCREEN, CardsTurnOnOff.CARDS_TURN_ON_SIGNATURE_SCREEN -> {
                buildMap {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_OPERATIVE_PAGE_TYPE_SIGNATURE.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_CATEGORY.value
                    )
                    put(
                        "product_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PRODUCT_CATEGORY.value
                    )
                    if (productSubcategory.isNotEmpty()) {
                        put(
                            "product_subcategory",
                            productSubcategory
                        )
                    }
                    if (productName.isNotEmpty()) {
                        put(
                            "product_name",
                            productName
                        )
                    }
                }
            }

            // Also built from scratch, with the detail page type and no gp_type or app_interface.
            CardsTurnOnOff.CARDS_TURN_OFF_INFORMATION_SCREEN -> {
                buildMap {
                    put("page_type", CardsCommonDimensions.CARDS_PARAM_VALUE_DETAIL.value)
                    put("page_category", CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_CATEGORY.value)
                    put("product_category", CardsCommonDimensions.CARDS_PARAM_VALUE_PRODUCT_CATEGORY.value)
                    if (productSubcategory.isNotEmpty()) {
                        put("product_subcategory", productSubcategory)
                    }
                    if (productName.isNotEmpty()) {
                        put("product_name", productName)
                    }
                }
            }

            else -> {
                screenDimensions
            }
        }

        // On a duplicate key the value from extraDimension wins, because it is the right-hand side
        // of the plus. Callers can use this to override branch values.
        analyticsTracker.trackScreen(
            screenName = screenName,
            dimensions = dimensions + extraDimension
        )
        // Runs for every screen after the analytics call, whichever dimension branch was taken.
        fraudProvider.track(fraudContext = screen.fraudContext)
    }

    /**
     * Defaults to the click-element event. The type of eventLabel chooses how page_type and
     * page_category are adjusted.
     */
    fun trackEvent(
        event: CardTrackerEvent = CardsCommonEvents.CARDS_EVENT_CLICK_ELEMENT,
        eventLabel: CardTrackerDimension
    ) {
        // Branches are checked top to bottom and the first match wins. Most match on the label's
        // type, while the recover-password branch matches one specific value.
        val dimensions: Map<String, String> = when (eventLabel) {
            is CardsTransactionDetail.Dimension -> {
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsTransactionDetail.Dimension.CARDS_TRANSACTION_DETAIL_PARAM_VALUE_PRODUCT_CARROUSEL.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_CONSULTATIVE.value
                    )
                }
            }

            // The recover-password label is treated as part of a signature step, so only page_type
            // changes.
            CardsCommonDimensions.CARDS_PARAM_VALUE_OPERATIVE_RECOVER_PASSWORD -> {
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_OPERATIVE_PAGE_TYPE_SIGNATURE.value
                    )
                }
            }

            is CardsFilter.Dimension,
            is CardsWithdrawWithCode.Dimension -> {
                // Example: a CardsFilter.Dimension label gets page_type set to detail, while
                // page_category keeps the base page category value.
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_DETAIL.value
                    )
                }
            }

            is CardsDetail.Dimension,
            is CardsTransactionHistory.Dimension,
            is CardsPurchaseMap.Dimension,
            is CardsNextSettlement.Dimension -> {
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_DETAIL.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_CONSULTATIVE.value
                    )
                }
            }

            is CardPay.Dimension,
            is ModifyLimits.Dimension -> {
                // Pay and modify-limits labels are set to the base page type and category values
                // explicitly.
                screenDimensions.toMutableMap().apply {
                    put(
                        "page_type",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_TYPE.value
                    )
                    put(
                        "page_category",
                        CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_CATEGORY.value
                    )
                }
            }

            else -> {
                screenDimensions
            }
        }

        // event_label is added last, so the label value always ends up in the dimensions sent.
        analyticsTracker.trackEvent(
            screenName = screenName,
            eventName = event.eventName,
            dimensions = dimensions + ("event_label" to eventLabel.value)
        )
    }

    /**
     * Only the six navigation targets listed below produce an event. Any other target is silently
     * ignored, because the when has no else branch.
     */
    fun trackNavigation(navigation: InternalNavigation) {
        when (navigation) {
            BrilaTo.CARD_TRANSACTIONS_SEARCH -> trackEvent(
                eventLabel = CardsHome.Dimension.CLICK_SEARCH
            )

            BrilaTo.CARD_INTERN_FILTER -> trackEvent(
                eventLabel = CardsHome.Dimension.CARDS_HOME_PARAM_VALUE_CLICK_FILTER
            )

            BrilaTo.CARD_INTERN_NEXT_SETTLEMENT -> trackEvent(
                eventLabel = CardsHome.Dimension.CARDS_HOME_PARAM_VALUE_CLICK_UNSETTLED_FILTER
            )

            BrilaTo.CARD_INTERN_UPCOMING_SETTLEMENT -> trackEvent(
                eventLabel = CardsHome.Dimension.CARDS_HOME_PARAM_VALUE_CLICK_NEXT_SETTLEMENT
            )

            BrilaTo.CARD_INTERN_MAP -> trackEvent(
                eventLabel = CardsHome.Dimension.CARDS_HOME_PARAM_VALUE_CLICK_PURCHASE_MAP
            )

            // The only mapping here that sends ACCESS_ONLINE_PROCESS instead of the default click
            // event.
            BrilaTo.CARD_EASY_PAY_OPERATIVE -> trackEvent(
                event = CardsCommonEvents.ACCESS_ONLINE_PROCESS,
                eventLabel = CardsTransactionDetail.Dimension.CARDS_TRANSACTION_DETAIL_PARAM_VALUE_SPLIT_TRANSACTION
            )
        }
    }

    /**
     * Left to implementers. TrackerNavigationEvent carries the target, plus a screen name for
     * AllShortcutsNavigation.
     */
    fun trackNavigationEvent(event: TrackerNavigationEvent)

    /**
     * Sends a file-download event on top of the base screen dimensions. fileExtension contributes
     * its value string.
     */
    fun trackFileDownload(fileName: String, fileExtension: CardTrackerDimension) {
        val allDimensions = screenDimensions.toMutableMap()

        val fileDimensions = mapOf(
            "event_label" to CardsCommonDimensions.CARDS_PARAM_VALUE_EXPORT_FILE.value,
            "file_name" to fileName,
            "file_extension" to fileExtension.value
        )

        // putAll writes after the base map, so these three keys override any same-named key from
        // screenDimensions.
        allDimensions.putAll(fileDimensions)

        analyticsTracker.trackEvent(
            screenName = screenName,
            eventName = CardsCommonEvents.CARDS_EVENT_FILE_DOWNLOAD.eventName,
            dimensions = allDimensions.toMap()
        )
    }

    /**
     * The label joins the bubble event's name and the operation id with one space. For example, a
     * name "bubble" and an id "7" give "bubble 7".
     */
    fun trackLordaTix(operationId: CardsCommonLordaTixOperationId) {
        val lordaTixEventLabel =
            "${CardsCommonEvents.CARDS_EVENT_BUBBLE.eventName} ${operationId.id}"

        // Starts from eventDimensions, so only the CardsHome base params and gpType are sent here,
        // without product fields.
        val allDimensions = eventDimensions.toMutableMap()

        val fileDimensions = mapOf(
            "event_label" to lordaTixEventLabel
        )

        allDimensions.putAll(fileDimensions)

        // Sent as a click-element event. The bubble event name appears only inside the label.
        analyticsTracker.trackEvent(
            screenName = screenName,
            eventName = CardsCommonEvents.CARDS_EVENT_CLICK_ELEMENT.eventName,
            dimensions = allDimensions.toMap()
        )
    }

    /**
     * Passes straight through to trackPromotion with the current screenName. No card dimensions
     * are added.
     */
    fun trackEventWithOffers(
        eventId: String,
        offersIds: List<String>,
        extraParameters: Map<String, Any>
    ) {
        analyticsTracker.trackPromotion(
            screenName,
            eventId,
            offersIds,
            extraParameters
        )
    }

    /**
     * Reports an FAQ expansion. The question goes to faq_name and the answer text to
     * content_topic.
     */
    fun trackFaqDropdown(faqQuestion: String, faqAnswer: String) {
        val ga4Dimensions = screenDimensions.toMutableMap()
        ga4Dimensions.apply {
            // Overwrites page_type and page_category from screenDimensions with detail and
            // consultative.
            put("page_type", CardsCommonDimensions.CARDS_PARAM_VALUE_DETAIL.value)
            put("page_category", CardsCommonDimensions.CARDS_PARAM_VALUE_CONSULTATIVE.value)
            put("event_label", CardsCommonDimensions.CARDS_PARAM_VALUE_DROPDOWN_FAQ.value)
            put("content_category", CardsCommonDimensions.CARDS_PARAM_VALUE_CATEGORY.value)
            put("faq_name", faqQuestion)
            put("content_topic", faqAnswer)
        }

        // The event name comes from the next-settlement tags whatever the current screen is.
        analyticsTracker.trackEvent(
            screenName = screenName,
            eventName = CardsNextSettlement.Event.CARDS_NEXT_SETTLEMENT_EVENT_DROPDOWN_FAQ.eventName,
            dimensions = ga4Dimensions.toMap()
        )
    }

    fun setPageName(pageName: String)
    fun setScreenName(screenName: String)
    fun setPageSubcategory(pageSubcategory: String)

    /**
     * A null card gives an empty alias and the OTHER subcategory. A card with a null alias falls
     * back to its tradeName, then to the empty string.
     */
    fun setSelectedCard(card: CardModel?) {
        val cardAlias = card?.alias ?: card?.tradeName ?: ""
        setCardAlias(cardAlias)

        // Any CardModel subtype other than debit, credit or prepaid also maps to OTHER.
        val pageSubcategory = when (card) {
            is DebitCardModel -> CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_SUBCATEGORY_DEBIT.value
            is CreditCardModel -> CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_SUBCATEGORY_CREDIT.value
            is PrepaidCardModel -> CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_SUBCATEGORY_PREPAID.value
            else -> CardsCommonDimensions.CARDS_PARAM_VALUE_PAGE_SUBCATEGORY_OTHER.value
        }
        setPageSubcategory(pageSubcategory)
    }

    fun setPaymentMethod(paymentMethod: PaymentOption) {
        // The amount is formatted from the option's value and stored before the payment method
        // label is computed.
        setAmountValue(paymentMethod.value?.formatAmountText().toString())

        // Options other than monthly, deferred and fixed fee store an empty payment method value.
        val paymentMethodValue = when (paymentMethod) {
            is PaymentOption.MonthlyPayment -> CardsChangePaymentMethod.Dimension.CARDS_CHANGE_PAYMENT_METHOD_PARAM_VALUE_MONTH.value
            is PaymentOption.DeferredPayment -> CardsChangePaymentMethod.Dimension.CARDS_CHANGE_PAYMENT_METHOD_PARAM_VALUE_DEFERRED.value
            is PaymentOption.FixedFee -> CardsChangePaymentMethod.Dimension.CARDS_CHANGE_PAYMENT_METHOD_PARAM_VALUE_FIXED.value
            else -> ""
        }

        setPaymentMethodValue(paymentMethodValue)
    }

    fun setPaymentMethodValue(value: String)
    fun setCardAlias(cardAlias: String)
    fun setDimensionValue(dimensionValue: String)
    fun setAmountValue(amountValue: String)

    /**
     * Stores only the dimension's value string through setDimensionValue.
     */
    fun setSignMethod(signMethod: CardsCommonDimensions) {
        setDimensionValue(signMethod.value)
    }

    // Maps a shortcut navigation to the operative type reported to analytics.
    private fun getOperativeType(navigation: InternalNavigation): String {
        // Each listed BrilaTo target maps to its OperativeType string. Any other navigation falls
        // back to its own navigationName.
        return when (navigation) {
            BrilaTo.CARD_PIN_QUERY -> OperativeType.SHORTCUT_CARDS_PINQUERY.type
            BrilaTo.CARD_LEGACY_CHANGE_PAYMENT -> OperativeType.SHORTCUT_CARDS_CHANGEPAYMENTMETHOD.type
            BrilaTo.CARD_PAY_CREDIT -> OperativeType.SHORTCUT_PAYCREDITCARD.type
            BrilaTo.CARD_LEGACY_ACTIVATE -> OperativeType.SHORTCUT_CONFIGURECARDCARDBOARDING.type
            BrilaTo.CARD_MONITORING_INCIDENTS -> OperativeType.SHORTCUT_CARDS_MONITORINGINCIDENTS.type
            BrilaTo.CARD_DETAIL -> OperativeType.SHORTCUT_SEECARDCARDDETAIL.type
            BrilaTo.CARD_CVV_PAN_QUERY -> OperativeType.SHORTCUT_CARDS_CVVQUERY.type
            BrilaTo.CARD_HISTORIC_PDF_EXTRACT -> OperativeType.SHORTCUT_STATEMENTHISTORY.type
            BrilaTo.CARD_LEGACY_EASY_PAY_OPTION -> OperativeType.SHORTCUT_FRACTIONALPURCHASES.type
            BrilaTo.CARD_ON -> OperativeType.SHORTCUT_CARDS_ON.type
            BrilaTo.CARD_OFF -> OperativeType.SHORTCUT_CARDS_OFF.type
            BrilaTo.CARD_CONTROLS -> OperativeType.SHORTCUT_CARDS_CONTROL.type
            BrilaTo.CARD_BLOCK -> OperativeType.SHORTCUT_CARDS_BLOCK.type
            else -> navigation.navigationName
        }
    }

    /**
     * Anvil contributes CardsTrackerImpl as the CardsTracker binding in AppScope.
     */
    @[AppScope ContributesBinding(AppScope::class)]
    class CardsTrackerImpl : CardsTracker
}
