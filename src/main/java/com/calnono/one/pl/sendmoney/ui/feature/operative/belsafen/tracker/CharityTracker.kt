/*
 * Collects the analytics screen paths and event names for the charity transfer flow's Account,
 * Confirmation, Home and Summary screens. Each outer enum has a single constant holding a screen
 * path, plus a nested Event enum whose constants hold event names. Names such as "click_exit"
 * appear on several screens, so an event can only be told apart when paired with its screen name.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.tracker

object CharityTracker {

    enum class Account(val screenName: String) {

        CHARITY_ACCOUNT("/fundation_transfer/account");

        /**
         * eventName is a var, so assigning it changes the value for every user of that constant
         * for the rest of the process.
         */
        enum class Event(var eventName: String) {
            BACK("click_back"),
            EXIT("click_exit")
        }

    }

    enum class Confirmation(val screenName: String) {

        CHARITY_CONFIRMATION("/fundation_transfer/confirmation");

        enum class Event(var eventName: String) {
            BACK("click_back"),
            EXIT("click_exit"),
            CONFIRM("click_confirm")
        }

    }

    enum class Home(val screenName: String) {

        CHARITY_HOME("/fundation_transfer/home");

        enum class Event(var eventName: String) {
            BACK("click_back"),
            CHANGE("click_change"),
            EXIT("click_exit"),
            FILL_RECIPIENT("fill_recipent"),
            FILL_ACCOUNT_NUMBER("fill_account_number"),
            FILL_AMOUNT("fill_amount"),
            FILL_TITLE("fill_title"),
            TODAY("click_today"),
            OWN_DATE("click_own_date"),
            FILL_DATE("fill_date"),
            READY("click_ready")

        }

    }

    enum class Summary(val screenName: String) {
        /**
         * The summary screen is logged under the thankyou path, not a summary path.
         */
        CHARITY_SUMMARY("/fundation_transfer/thankyou");
        enum class Event(var eventName: String) {

            EXIT("click_exit"),
            MORE("click_more"),
            OTHER("click_other_transfer"),
            DASHBOARD("click_dashboard"),
            OPINION("click_opinion")

        }
    }
}
