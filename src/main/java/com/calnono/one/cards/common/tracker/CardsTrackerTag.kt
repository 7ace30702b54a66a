/*
 * Collects the route strings, analytics event names and dimension values used to track the card
 * screens, grouped under one object. Each screen enum implements FraudContextProvider through its
 * screenName, and its nested Event and Dimension enums supply eventName and value strings through
 * AnalyticsEvent and AnalyticsDimension. Most sub-screen paths are built by appending a suffix to
 * the screenName of a base entry, so they stay in step with it. Only CardPay and CardsPIN override
 * fraudContext; every other screen enum keeps the interface's own fraudContext. A few enums hold
 * plain identifier strings and implement no interface.
 */
package com.calnono.one.cards.common.tracker

import analytics.AnalyticsDimension
import app.analytics.events.AnalyticsEvent
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.type.fraudtracker.FraudContext

object CardsTrackerTag {

    /**
     * Implements no interface, so screenName here is a plain property rather than an override, and
     * it has no fraud context.
     */
    enum class AccountAllShortcut(val screenName : String) {
        ALL_SHORTCUT("/all_shortcut")
    }

    enum class CardPay(override val screenName : String) : FraudContextProvider {
        CARD_PAY_SCREEN("/card_pay");

        enum class Dimension(override val value: String) : AnalyticsDimension {
            PAY_WITH_ANOTHER_BANK("pay with another bank")
        }

        /**
         * The when has no else branch, so it stays exhaustive only while CARD_PAY_SCREEN is the
         * only entry. Adding a constant without adding a branch stops the build, and each entry is
         * pinned to FraudContext.OutOfScope instead of the interface's own value.
         */
        override val fraudContext: FraudContext
            get() = when (this) {
                CARD_PAY_SCREEN -> FraudContext.OutOfScope
            }
    }

    enum class CardPayOffAmount(override val screenName : String) : FraudContextProvider {
        CARD_PAYOFF_AMOUNT_SCREEN("/pay_creditcard/paycreditcard_detail");

        enum class Dimension(override val value : String) : AnalyticsDimension {
            CARD_PAYOFF_AMOUNT_PARAM_VALUE_CLICK_CHANGE_BANK("Click change bank"),
            CARD_PAYOFF_AMOUNT_PARAM_VALUE_CLICK_CONTINUE_CTA("Click Continue CTA")
        }

        enum class Event(override val eventName: String) : AnalyticsEvent {
            CARD_PAYOFF_AMOUNT_EVENT_CLICK_CHANGE("click_change"),
            CARD_PAYOFF_AMOUNT_EVENT_CLICK_CONTINUE("click_continue")
        }
    }

    enum class CardPayOffConfirm(override val screenName : String) : FraudContextProvider {
        CARD_PAYOFF_CONFIRM_SCREEN("/pay_creditcard/confirm");

        enum class Dimension(override val value : String) : AnalyticsDimension {
            CARD_PAYOFF_CONFIRM_PARAM_VALUE_SAVE_CHANGES("Click on the confirm payment CRA")
        }

        enum class Event(override val eventName: String) : AnalyticsEvent {
            CARD_PAYOFF_CONFIRM_EVENT_SAVE_CHANGES("save_changes"),
        }
    }

    enum class CardPayOffSuccess(override val screenName: String) : FraudContextProvider {
        CARD_PAYOFF_SUCCESS_SCREEN("/pay_creditcard/success");

        enum class Dimension(override val value: String) : AnalyticsDimension {
            CARD_PAYOFF_SUCCESS_PARAM_VALUE_CLICK_SHARE("Share ticket")
        }

        enum class Event(override val eventName: String) : AnalyticsEvent {
            CARD_PAYOFF_SUCCESS_EVENT_CLICK_SHARE("click_share"),
        }
    }

    enum class CardsCVV (override val screenName: String) : FraudContextProvider {
        CARDS_CVV_SCREEN("/card/cvv"),
        /**
         * Paths are built from the base entry: "/card/cvv" + "/signature" gives
         * "/card/cvv/signature". Entries are created in declaration order, so CARDS_CVV_SCREEN
         * must stay above the entries that read it, or they would read it before it is
         * initialized.
         */
        CARDS_CVV_SCREEN_SIGN(CARDS_CVV_SCREEN.screenName + "/signature"),
        CARDS_CVV_SCREEN_OTP(CARDS_CVV_SCREEN.screenName + "/otp_signature"),
        CARDS_CVV_SCREEN_THANKS_YOU(CARDS_CVV_SCREEN.screenName + "/thank_you")
    }

    enum class CardsChangePaymentMethod (override val screenName: String) : FraudContextProvider {
        CARDS_CHANGE_PAYMENT_METHOD_SCREEN("/card/payment_method"),
        /**
         * Resolves to "/card/payment_method/thank_you". The lone semicolon on the next line closes
         * the entry list, which the nested Dimension enum needs.
         */
        CARDS_CHANGE_PAYMENT_METHOD_SCREEN_THANK_YOU(CARDS_CHANGE_PAYMENT_METHOD_SCREEN.screenName + "/thank_you")
        ;

        //DIMENSIONS
        enum class Dimension (override val value: String) : AnalyticsDimension {
            CARDS_CHANGE_PAYMENT_METHOD_PARAM_VALUE_MONTH("month"),
            CARDS_CHANGE_PAYMENT_METHOD_PARAM_VALUE_DEFERRED("deferred"),
            CARDS_CHANGE_PAYMENT_METHOD_PARAM_VALUE_FIXED("fixed")
        }
    }

    /**
     * Holds only an id string and implements no analytics interface, so these values are read
     * through id directly.
     */
    enum class CardsCommonLordaTixOperationId(val id: String) {
        HELP_BUBBLE_SEARCH("helpbubble_search"),
        HELP_BUBBLE_HELP("helpbubble_help"),
        HELP_BUBBLE_EMERGENCY("helpbubble_emergency")
    }

    /**
     * Top-level event names that any card screen can send, not tied to one screen enum.
     */
    enum class CardsCommonEvents (override val eventName: String) : AnalyticsEvent {
        CARDS_EVENT_CLICK_ELEMENT("click_element"),
        CARDS_EVENT_OPERATIVE_RECOVER_PASSWORD("recover_password"),
        CARDS_EVENT_SHARE("share"),
        CARDS_EVENT_FILE_DOWNLOAD("file_download"),
        CARDS_EVENT_BUBBLE("bubble"),
        ACCESS_ONLINE_PROCESS("access_online_process")
    }

    enum class CardsDetail (override val screenName: String) : FraudContextProvider {
        CARDS_DETAIL_SCREEN ("/card/detail");

        //EVENTS
        enum class Event (override val eventName: String) : AnalyticsEvent {
            CARDS_DETAIL_EVENT_EDIT("edit")
        }

        //DIMENSIONS
        enum class Dimension (override val value: String) : AnalyticsDimension {
            CARDS_DETAIL_PARAM_VALUE_CHANGE_ALIAS("change alias"),
            CARDS_DETAIL_PARAM_VALUE_SHARE_PAN("share PAN")
        }
    }

    enum class CardsFilter (override val screenName: String) : FraudContextProvider {
        CARDS_FILTER_SCREEN("/card/filter");

        //EVENTS
        enum class Event (override val eventName: String) : AnalyticsEvent {
            CARDS_FILTER_EVENT_FILTER("filter")
        }

        //DIMENSIONS
        enum class Dimension (override val value: String) : AnalyticsDimension {
            CARDS_FILTER_PARAM_APPLY_FILTER("apply filter")
        }
    }

    enum class CardsNextSettlement (override val screenName: String) : FraudContextProvider {
        CARDS_NEXT_SETTLEMENT_SCREEN("/card/next_settlement");

        //EVENTS
        enum class Event (override val eventName: String) : AnalyticsEvent {
            CARDS_NEXT_SETTLEMENT_EVENT_DROPDOWN_FAQ("dropdown_faq")
        }
        //DIMENSIONS
        enum class Dimension (override val value: String) : AnalyticsDimension {
            /**
             * The value is not a literal. It is computed by TrackerTag.clickFormat when the enum
             * is initialized, so a change to that function changes the string sent for this
             * dimension.
             */
            CARDS_NEXT_SETTLEMENT_PARAM_VALUE_CLICK_TRANSACTION(TrackerTag.clickFormat("view transaction"))
        }
    }

    enum class CardsNextSettlementDetail (override val screenName: String) : FraudContextProvider {
        /**
         * Reads a constant of another enum, which initializes CardsNextSettlement first, and
         * resolves to "/card/next_settlement/detail".
         */
        CARDS_NEXT_SETTLEMENT_DETAIL_SCREEN(CardsNextSettlement.CARDS_NEXT_SETTLEMENT_SCREEN.screenName + "/detail")
    }

    enum class CardsPIN (override val screenName: String) : FraudContextProvider {
        CARDS_PIN_SCREEN("/card/pin"),
        CARDS_PIN_SCREEN_SIGN(CARDS_PIN_SCREEN.screenName + "/signature"),
        CARDS_PIN_SCREEN_OTP_SIGN(CARDS_PIN_SCREEN.screenName + "/otp_signature"),
        CARDS_PIN_SCREEN_THANKS_YOU(CARDS_PIN_SCREEN.screenName + "/thank_you");

        /**
         * Only the thank-you screen reports FraudContext.None. Every other entry, including any
         * added later, falls into else and takes the value from FraudContextProvider through
         * super.
         */
        override val fraudContext: FraudContext
            get() = when (this) {
                CARDS_PIN_SCREEN_THANKS_YOU -> FraudContext.None
                else -> super.fraudContext
            }

    }

    enum class CardsPrepaidCardCharge(override val screenName: String) : FraudContextProvider {
        CARDS_PREPAID_CARD_CHARGE_SCREEN("/card/charge"),
        CARDS_PREPAID_CARD_CHARGE_SCREEN_AMOUNT_TYPE(CARDS_PREPAID_CARD_CHARGE_SCREEN.screenName + "/amount_type"),
        CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM(CARDS_PREPAID_CARD_CHARGE_SCREEN.screenName + "/confirm"),
        /**
         * Builds the confirm segment into each suffix instead of reading
         * CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM, which gives "/card/charge/confirm/signature".
         * A change to the confirm path therefore has to be repeated in each of these entries.
         */
        CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM_SIGN(CARDS_PREPAID_CARD_CHARGE_SCREEN.screenName + "/confirm/signature"),
        CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM_OTP(CARDS_PREPAID_CARD_CHARGE_SCREEN.screenName + "/confirm/otp_signature"),
        CARDS_PREPAID_CARD_CHARGE_SCREEN_CONFIRM_THANK_YOU(CARDS_PREPAID_CARD_CHARGE_SCREEN.screenName + "/confirm/thank_you")
    }

    enum class CardsPurchaseMap (override val screenName: String) : FraudContextProvider {
        CARDS_PURCHASE_MAP_SCREEN("/card/purchase_map"),
        CARDS_PURCHASE_MAP_LIST_SCREEN("/card/purchase_list");

        //EVENTS
        enum class Event (override val eventName: String) : AnalyticsEvent {
            /**
             * Same "click_element" string as CardsCommonEvents.CARDS_EVENT_CLICK_ELEMENT, but a
             * separate type, so callers pick one or the other explicitly.
             */
            CARDS_PURCHASE_MAP_EVENT_CLICK_ELEMENT("click_element")
        }
        //DIMENSIONS
        enum class Dimension (override val value: String) : AnalyticsDimension {
            CARDS_PURCHASE_MAP_PARAM_SEE_LIST_VALUE("view purchase list")
        }
    }

    /**
     * Unlike the other screen enums, every path here is a full literal with no base entry, so
     * renaming a shared segment means editing each entry.
     */
    enum class CardsTurnOnOff(override val screenName: String): FraudContextProvider {
        CARDS_TURN_OFF_INFORMATION_SCREEN("/card/turn_off/information"),
        CARDS_TURN_OFF_SIGNATURE_SCREEN("/card/turn_off/signature"),
        CARDS_TURN_ON_SIGNATURE_SCREEN("/card/turn_on/signature"),
        CARDS_TURN_OFF_THANK_YOU_SCREEN("/card/turn_off/thank_you"),
        CARDS_TURN_ON_THANK_YOU_SCREEN("/card/turn_on/thank_you")
    }

    enum class CardsWithdrawWithCode (override val screenName: String) : FraudContextProvider {
        CARDS_WITHDRAW_WITH_CODE_SCREEN("/card/withdraw_with_code"),
        CARDS_WITHDRAW_WITH_CODE_SCREEN_SIGN(CARDS_WITHDRAW_WITH_CODE_SCREEN.screenName + "/signature"),
        CARDS_WITHDRAW_WITH_CODE_SCREEN_OTP(CARDS_WITHDRAW_WITH_CODE_SCREEN.screenName + "/otp_signature"),
        CARDS_WITHDRAW_WITH_CODE_SCREEN_THANKS_YOU(CARDS_WITHDRAW_WITH_CODE_SCREEN.screenName + "/thank_you"),
        /**
         * Resolves to "/card/withdraw_with_code/history". The semicolon that ends this entry lets
         * the nested Dimension enum follow.
         */
        CARDS_WITHDRAW_WITH_CODE_SCREEN_HISTORY(CARDS_WITHDRAW_WITH_CODE_SCREEN.screenName + "/history");

        //DIMENSIONS
        enum class Dimension (override val value: String) : AnalyticsDimension {
            /**
             * The only dimension for this screen. It is kept beside the screen paths rather than
             * in a shared enum.
             */
            CARDS_WITHDRAW_WITH_CODE_PARAM_VALUE_CLICK_TRANSACTION_HISTORY("view transaction history")
        }

    }

    enum class ModifyLimits (override val screenName: String) : FraudContextProvider {
        /**
         * A single screen entry. Its Dimension values tell apart the two limits a user can change
         * on it.
         */
        CARDS_MODIFY_LIMITS_DISTRIBUTION_SCREEN("/card/config_payment_limit");

        enum class Dimension(override val value : String) : AnalyticsDimension{
            CHANGE_CARD_LIMIT("change card limit"),
            CHANGE_ATM_LIMIT("change atm limit")
        }
    }

    /**
     * Plain type strings with their mixed casing kept exactly as written. The enum implements no
     * analytics interface, so callers read type directly.
     */
    enum class OperativeType(val type: String) {
        SHORTCUT_CARDS_PINQUERY("shortcut_cards_pinQuery"),
        SHORTCUT_CARDS_CHANGEPAYMENTMETHOD("shortcut_cards_changePaymentMethod"),
        SHORTCUT_PAYCREDITCARD("shortcut_payCreditCard"),
        SHORTCUT_CONFIGURECARDCARDBOARDING("shortcut_configureCardCardboarding"),
        SHORTCUT_CARDS_MONITORINGINCIDENTS("shortcut_cards_monitoringIncidents"),
        SHORTCUT_SEECARDCARDDETAIL("shortcut_seeCardCardDetail"),
        SHORTCUT_CARDS_CVVQUERY("shortcut_cards_cvvQuery"),
        SHORTCUT_STATEMENTHISTORY("shortcut_statementHistory"),
        SHORTCUT_FRACTIONALPURCHASES("shortcut_fractionalPurchases"),
        SHORTCUT_CARDS_BLOCK("shortcut_cards_block"),
        SHORTCUT_CARDS_ON("shortcut_cards_on"),
        SHORTCUT_CARDS_OFF("shortcut_cards_off"),
        SHORTCUT_CARDS_CONTROL("shortcut_cards_control")
    }
}
