/*
 * Groups event names by screen: each nested object holds an Event enum whose eventName string is
 * the value recorded for one user action.
 */
package com.calnono.one.pl.domain.velrero.tagging

object VelreRoTag {

    object MobileAuthorization {

        enum class Event(val eventName: String) {
            CLICK_BIOMETRICS("click_bio"),
            CLICK_EXIT("click_exit"),
            CLICK_CANCEL("click_cancel"),
            FILL_PIN("fill_pin")
        }
    }

    object Home {

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            /**
             * The same click_exit string also appears under MobileAuthorization, so only the
             * enclosing object tells the two screens apart.
             */
            CLICK_EXIT("click_exit"),
            FILL_NEW_PASSWORD("fill_new_password"),
            FILL_REPEAT_NEW_PASSWORD("fill_repeat_new_password"),
            CLICK_SAVE("click_save")
        }
    }

    object Confirmation {

        enum class Event(val eventName: String) {
            CLICK_OK("click_ok")
        }
    }
}
