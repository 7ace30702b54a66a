/*
 * Holds the fixed screen-name and event-name strings for the limits settings screens. Each screen
 * is a one-entry enum whose screenName is the shared prefix plus a path, and some screens have a
 * nested Event enum with their eventName strings. Nothing here keeps state or needs calls in a set
 * order.
 */
package com.calnono.one.pl.blik.domain.tagging.settings

class BlikLimitsSettingsTag {

    enum class ThankYou(val screenName: String) {
        THANK_YOU(SCREEN_ID + "setting/limit/thankyou");
    }

    enum class Lower(val screenName: String) {
        LOWER(SCREEN_ID + "setting/limit/lower");

        enum class Event(val eventName: String) {
            CLICK_LOWER("click_lower"),
            CLICK_CANCEL("click_cancel")
        }
    }

    enum class Abandon(val screenName: String) {
        ABANDON(SCREEN_ID + "setting/limit/abandon");

        enum class Event(val eventName: String) {
            CLICK_YES("click_yes"),
            CLICK_NO("click_no"),
            ALERT("alert"),
            CLICK_OK("click_ok")
        }
    }

    enum class Home(val screenName: String) {
        HOME(SCREEN_ID + "setting/limit/home");

        enum class Event(val eventName: String) {
            FILL_DAILY_CASH_WITHDRAWAL("fill_daily_cash_withdrawal"),
            FILL_DAILY_LIMIT("fill_daily_limit"),
            CLICK_SAVE("click_save"),
            CLICK_BACK("click_back")
        }
    }

    companion object {
        /**
         * Joined at compile time into every screenName in this class, so HOME becomes
         * "/blik/setting/limit/home". Changing it renames all four screens here, but not those in
         * the other settings tag classes.
         */
        private const val SCREEN_ID = "/blik/"
    }
}
