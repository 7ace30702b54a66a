/*
 * Holds analytics tag constants for the credit card repayment flow. Each nested enum (Home,
 * Summary, Success, Failed) has one constant that gives a screen's page name and page type. Its
 * own Event enum lists the event names for that screen. An event's content defaults to an empty
 * string, and only WARNING_NOT_ENOUGH_FUNDS sets a value.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.tracker

class PolandCreditSolmeTraTag {

    enum class Home(val pageName: String, val pageType: String) {
        HOME(
            pageName = "Credit Card repayment",
            pageType = "creditcard/repayment"
        );

        /**
         * eventName identifies the action, and content adds detail only where a second argument is
         * given.
         */
        enum class Event(val eventName: String, val content: String = "") {
            /**
             * This event uses the general name "alert" and carries the specific reason in content,
             * not in its name.
             */
            WARNING_NOT_ENOUGH_FUNDS("alert", "not_enough_funds_on_this_account"),
            CLICK_CHANGE_CARD("click_change_card"),
            CLICK_CHANGE_ACCOUNT("click_change_account"),
            CLICK_CHANGE_AMOUNT("click_change_amount"),
            CLICK_NEXT("click_next"),
            /**
             * The constant is named for changing the date, while its eventName records selecting a
             * payment date.
             */
            CLICK_CHANGE_DATE("click_select_payment_date"),
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            SELECT_AMOUNT_TYPE_MIN("selected_amount_type_minimum"),
            SELECT_AMOUNT_TYPE_TOTAL("selected_amount_type_total"),
            SELECT_AMOUNT_TYPE_CUSTOM("selected_amount_type_custom"),
            SELECT_AMOUNT_TYPE_USED_LIMIT("selected_amount_type_used_limit"),
            INPUT_CUSTOM_AMOUNT("input_custom_amount"),
            CLICK_BOTTOM_SHEET_EXIT("click_bottomshit_exit"),
            CLICK_BOTTOM_SHEET_STAY_HERE("click_bottomshit_stayhere")
        }
    }

    enum class Summary(val pageName: String, val pageType: String) {
        SUMMARY(
            pageName = "Credit Card repayment summary",
            pageType = "creditcard/repayment/summary"
        );

        /**
         * Each screen's Event is a separate type, so Summary.Event.CLICK_BACK and
         * Home.Event.CLICK_BACK are not equal even though their eventName strings match.
         */
        enum class Event(val eventName: String, val content: String = "") {
            CLICK_CONFIRM("click_confirm"),
            CLICK_CHANGE("click_change"),
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_BOTTOM_SHEET_EXIT("click_bottomshit_exit"),
            CLICK_BOTTOM_SHEET_STAY_HERE("click_bottomshit_stayhere")
        }
    }

    enum class Success(val pageName: String, val pageType: String) {
        SUCCESS(
            pageName = "Credit Card repayment success",
            pageType = "creditcard/repayment/success"
        );

        /**
         * Success and Failed both define CLICK_GO_BACK_TO_DESKTOP with the same eventName, so only
         * the enclosing screen enum distinguishes the two.
         */
        enum class Event(val eventName: String, val content: String = "") {
            CLICK_GO_BACK_TO_DESKTOP("click_go_back_to_desktop"),
            CLICK_AUTOMATED_REPAYMENT("click_automated_repayment")
        }
    }

    enum class Failed(val pageName: String, val pageType: String) {
        FAILED(
            pageName = "Credit Card repayment failed",
            pageType = "creditcard/repayment/failed"
        );

        enum class Event(val eventName: String, val content: String = "") {
            CLICK_GO_BACK_TO_DESKTOP("click_go_back_to_desktop"),
            CLICK_REPEAT("click_repeat")
        }
    }
}
