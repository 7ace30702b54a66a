/*
 * Groups the analytics names of the phone top-up flow by screen. Each nested screen enum has one
 * constant carrying a path-style screenName. Its own nested Event enum lists the eventName strings
 * for that screen.
 */
package com.calnono.one.pl.topup.ui.feature.topup.tracker

// Analytics screen and event names of the phone top-up flow
enum class TopupPhoneTracker {
    /**
     * The outer enum has no constants and serves only as a namespace. The lone semicolon is needed
     * before nested declarations can follow.
     */
    ;
    enum class ShareContact(val screenName: String) {
        TOPUP_PHONE_SHARE_CONTACT("/phone_top_up/share_contact")
        ;
        /**
         * eventName is a var, and enum constants are single shared instances, so a reassignment
         * would change the name seen by every user of that constant.
         */
        enum class Event(var eventName: String) {
            CLICK_EXIT("click_exit"),
            CLICK_SETTING("click_setting")
            ;
        }
    }
    enum class ErrorFund(val screenName: String) {
        TOPUP_PHONE_ERROR_FUND("/phone_top_up/error_fund")
        ;
        /**
         * Strings such as click_exit repeat across screens. Which screen an event belongs to comes
         * from the enclosing type, not from the string.
         */
        enum class Event(var eventName: String) {
            CLICK_EXIT("click_exit"),
            CLICK_OK("click_ok")
            ;
        }
    }
    enum class Error(val screenName: String) {
        TOPUP_PHONE_ERROR("/phone_top_up/error")
        ;
        enum class Event(var eventName: String) {
            CLICK_OK("click_ok"),
            CLICK_EXIT("click_exit")
            ;
        }
    }
    enum class Home(val screenName: String) {
        TOPUP_PHONE_HOME("/phone_top_up/home")
        ;
        /**
         * Home has the most events, covering the input fields (fill_*) as well as the option,
         * content folding and declaration clicks.
         */
        enum class Event(var eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_CHANGE("click_change"),
            FILL_PHONE_NUMBER("fill_phone_number"),
            CLICK_CONTACT("click_contact"),
            CLICK_NEXT("click_next"),
            FILL_OPERATOR_NAME("fill_operator_name"),
            CLICK_OPTION("click_option"),
            CLICK_OTHER("click_other"),
            CLICK_DECLARE("click_declare"),
            CLICK_FULL_CONTENT("click_full_content"),
            CLICK_FOLD_CONTENT("click_fold_content"),
            FILL_AMOUNT("fill_amount")
            ;
        }
    }
    enum class Account(val screenName: String) {
        TOPUP_PHONE_ACCOUNT("/phone_top_up/account")
        ;
        enum class Event(var eventName: String) {
            CLICK_BACK("click_back")
            ;
        }
    }
    enum class Confirmation(val screenName: String) {
        TOPUP_PHONE_CONFIRMATION("/phone_top_up/confirmation")
        ;
        enum class Event(var eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_TOP_UP("click_top_up")
            ;
        }
    }
    /**
     * The thank-you screen is the only one with click_make_phone_top_up, click_dashboard and
     * click_opinion.
     */
    enum class Thankyou(val screenName: String) {
        TOPUP_PHONE_THANKYOU("/phone_top_up/thankyou")
        ;
        enum class Event(var eventName: String) {
            CLICK_EXIT("click_exit"),
            CLICK_MAKE_PHONE_TOP_UP("click_make_phone_top_up"),
            CLICK_DASHBOARD("click_dashboard"),
            CLICK_OPINION("click_opinion")
            ;
        }
    }
    enum class ContactList(val screenName: String) {
        TOPUP_PHONE_CONTACT_LIST("/phone_top_up/contact_list")
        ;
        enum class Event(var eventName: String) {
            CLICK_BACK("click_back"),
            FILL_SEARCH_CONTACT("fill_search_contact"),
            CLICK_OTHER_PHONE_NUMBER("click_other_phone_number")
            ;
        }
    }
    enum class OperatorList(val screenName: String) {
        TOPUP_PHONE_OPERATOR_LIST("/phone_top_up/operator_list")
        ;
        enum class Event(var eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit")
            ;
        }
    }
    enum class Exit(val screenName: String) {
        TOPUP_PHONE_EXIT("/phone_top_up/exit")
        ;
        /**
         * Exit pairs click_yes and click_no with the shared click_exit name, for the exit screen.
         */
        enum class Event(var eventName: String) {
            CLICK_EXIT("click_exit"),
            CLICK_YES("click_yes"),
            CLICK_NO("click_no")
            ;
        }
    }
}
