/*
 * Collects fixed analytics names for the ZUS transfer flow. Each nested enum has one constant that
 * carries a screen path. Each one also contains its own Event enum of click and fill names for
 * that screen. Callers take the screen name from the outer constant and the event name from the
 * inner one.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker

class ZusTrackerTag {

    /**
     * Because each Event enum sits inside its screen, the same name is told apart by its enclosing
     * type: Form.Event.BACK and Account.Event.BACK both hold click_back.
     */
    enum class Form(val screenName: String) {
        ZUS_FORM("/zus_transfer/home");

        /**
         * eventName is a var, and enum constants are singletons. Reassigning it at runtime
         * therefore changes the name for every later user in the process.
         */
        enum class Event(var eventName: String) {
            BACK("click_back"),
            EXIT("click_exit"),
            CHANGE("click_change"),
            CONTACT("click_contact"),
            RECIPIENT("fill_recipient"),
            ACCOUNT("fill_account_number"),
            AMOUNT("fill_amount"),
            TITLE("fill_title"),
            TODAY("click_today"),
            OTHER_DAY("click_other_day"),
            DATE("fill_date"),
            READY("click_ready")
        }
    }

    enum class Account(val screenName: String) {
        ZUS_ACCOUNT("/zus_transfer/account");

        enum class Event(var eventName: String) {
            BACK("click_back"),
            EXIT("click_exit")
        }
    }

    enum class Recipient(val screenName: String) {
        ZUS_RECIPIENT("/zus_transfer/recipient");

        enum class Event(var eventName: String) {
            BACK("click_back"),
            EXIT("click_exit")
        }
    }

    /**
     * This screen reports under the path /zus_transfer/thankyou, not under a path named summary.
     */
    enum class Summary(val screenName: String) {
        ZUS_SUMMARY("/zus_transfer/thankyou");

        enum class Event(var eventName: String) {
            EXIT("click_exit"),
            ANOTHER("click_another_transaction"),
            DASHBOARD("click_dashboard"),
            OPINION("click_opinion"),
            MORE("click_more")
        }
    }

    enum class Confirmation(val screenName: String) {
        ZUS_CONFIRMATION("/zus_transfer/confirmation");

        enum class Event(var eventName: String) {
            BACK("click_back"),
            EXIT("click_exit")
        }

    }
}
