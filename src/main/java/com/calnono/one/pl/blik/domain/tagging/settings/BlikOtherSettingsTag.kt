/*
 * Holds the fixed screen and event strings for the "other" settings screens, set up the same way
 * as the limits class. ThankYou has only a screenName, while the other three screens also nest an
 * Event enum.
 */
package com.calnono.one.pl.blik.domain.tagging.settings

class BlikOtherSettingsTag {
    enum class ThankYou(val screenName: String) {
        THANK_YOU(SCREEN_ID + "setting/other/thankyou");
    }

    enum class Abandon(val screenName: String) {
        ABANDON(SCREEN_ID + "setting/other/abandon");

        enum class Event(val eventName: String) {
            ALERT("alert"),
            CLICK_YES("click_yes"),
            CLICK_NO("click_no")
        }
    }

    enum class ChangeLabel(val screenName: String) {
        CHANGE_LABEL(SCREEN_ID + "setting/other/change_label");

        /**
         * click_back and click_close appear under both ChangeLabel and Home. The string alone does
         * not tell these screens apart; only the enclosing enum type does.
         */
        enum class Event(val eventName: String) {
            CLICK_SAVE("click_save"),
            CLICK_BACK("click_back"),
            CLICK_CLOSE("click_close"),
            FILL_LABEL("fill_label")
        }
    }

    enum class Home(val screenName: String) {
        HOME(SCREEN_ID + "setting/other/home");

        enum class Event(val eventName: String) {
            CLICK_EDIT("click_edit"),
            CLICK_INFO("click_info"),
            CLICK_BACK("click_back"),
            CLICK_CLOSE("click_close"),
            SELECT_WITHOUT_LOGIN("select_without_login"),
            SELECT_WITH_LOGIN("select_with_login")
        }
    }

    companion object {
        /**
         * This is a separate private copy of the prefix, so ABANDON becomes
         * "/blik/setting/other/abandon". Editing it leaves the other tag classes unchanged.
         */
        private const val SCREEN_ID = "/blik/"
    }
}
