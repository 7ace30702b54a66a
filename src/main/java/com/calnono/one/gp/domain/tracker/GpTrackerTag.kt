/*
 * Groups fixed analytics strings by the contract they serve: EventNameProvider for event names,
 * FraudValueProvider for parameter values and ScreenNameProvider for screen names, so a tracker
 * can take any constant through its interface without knowing the enum. The string passed to each
 * constructor is the value the interface exposes, so renaming a constant does not change what is
 * sent, while editing the string does.
 */
package com.calnono.one.gp.domain.tracker

import app.fraud.contract.EventNameProvider
import app.fraud.contract.FraudValueProvider
import app.fraud.contract.ScreenNameProvider

/**
 * Analytics names of the global position: its events and the labels (dimensions) sent with them,
 * the "configure what you see" screen and the view chevron dialog. GlobalPositionTracker sends an
 * event with a label; the others read the plain names.
 */
object GpTrackerTag {

    /**
     * Only a namespace, which groups the global position's common events with their labels.
     */
    object GP {
        /**
         * CLICK_ELEMENT in ChevronDialog.Event holds the same "click_element" string, so changing
         * one does not change the other.
         */
        enum class CommonEvent(override val eventName: String) : EventNameProvider {
            GLOBAL_POSITION_EVENT_CLICK_ELEMENT("click_element"),
            GLOBAL_POSITION_EVENT_CLICK_DETAIL("click_detail"),
            GLOBAL_POSITION_EVENT_SAVE_CHANGES("save_changes"),
            GLOBAL_POSITION_EVENT_ADD_BANK("add_bank"),
            GLOBAL_POSITION_EVENT_ACTIVATE("activate"),
            GLOBAL_POSITION_EVENT_VIEW_INFO_LAYER("view_info_layer")
        }

        /**
         * These are the labels sent with the events above: each click_basket_ value names one
         * product basket, and the last three concern the new default layout and the smart
         * migration dialog.
         */
        enum class Dimension(override val value: String) : FraudValueProvider {
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_ACCOUNT("click_basket_account"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_CARD("click_basket_card"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_DEPOSIT("click_basket_deposit"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_FUND("click_basket_fund"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_INSURANCE("click_basket_insurance"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_LOAN("click_basket_loan"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_MANAGED_PORTFOLIO("click_basket_managed_portfolio"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_NOT_MANAGED_PORTFOLIO("click_basket_not_managed_portfolio"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_OTHER_BANK_ACCOUNT("click_basket_other_bank_account"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_OTHER_BANK_CARD("click_basket_other_bank_card"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_PENSIONS("click_basket_pensions"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_SAVING_PRODUCT("click_basket_saving_product"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_STOCK_ACCOUNT("click_basket_stock_account"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_FINANCIAL_TIMELINE("click_financial_timeline"),
            GLOBAL_POSITION_PARAM_VALUE_CLICK_SEARCH_BAR("click_search_bar"),
            GLOBAL_POSITION_PARAM_VALUE_OPEN_FINANCIAL_HEALTH("open_financial_health"),
            GLOBAL_POSITION_PARAM_VALUE_ACCEPT_NEW_DEFAULT_PG("accept_new_default_pg"),
            GLOBAL_POSITION_PARAM_VALUE_CONFIGURE_NEW_DEFAULT_PG("configure_new_default_pg"),
            GLOBAL_POSITION_PARAM_VALUE_SHOW_PG_SMART_MIGRATION_DIALOG("show_pg_smart_migration_dialog")
        }
    }

    /**
     * This is a screen with a single constant, and its nested Dimension holds the add-bank and
     * manage-bank labels of that screen.
     */
    enum class ConfigureWhatYouSee(override val screenName: String) : ScreenNameProvider {
        CONFIGURE_WHAT_YOU_SEE_SCREEN("configure_what_you_see");

        enum class Dimension(override val value: String) : FraudValueProvider {
            CONFIGURE_WHAT_YOU_SEE_PARAM_VALUE_CLICK_ADD_BANK("click_add_bank"),
            CONFIGURE_WHAT_YOU_SEE_PARAM_VALUE_CLICK_MANAGE_BANK("click_manage_bank")
        }
    }

    /**
     * Its one screen constant reuses "global_position", and Event holds the dialog's click along
     * with the business_view and personal_view labels.
     */
    enum class ChevronDialog(override val screenName: String) : ScreenNameProvider {
        GLOBAL_POSITION("global_position");

        enum class Event(override val eventName: String) : EventNameProvider {
            CLICK_ELEMENT("click_element"),
            EVENT_LABEL_BUSINESS_VIEW("business_view"),
            EVENT_LABEL_PERSONAL_VIEW("personal_view")
        }
    }
}
