/*
 * Groups analytics screen paths and event names for the BLIK cheque flows under an interface that
 * has no members of its own. Each screen is an enum with a single constant whose screenName holds
 * the path. Screens with user actions nest an Event enum whose eventName holds the tag string.
 * Event names such as click_back repeat across screens, so an event identifies an action only
 * together with its enclosing screen. The three thank-you screens have no Event enum.
 */
package com.calnono.one.pl.blik.domain.tagging.checks

interface BlikChecksTag {

    enum class Archival(val screenName: String) {
        /**
         * The semicolon closes the constant list so that the nested Event enum can follow inside
         * the same enum body.
         */
        ARCHIVAL("/blik/cheque/archival");

        enum class Event(val eventName: String) {
            CLICK_CHEQUE("click_cheque"),
            CLICK_ARCHIVAL("click_archival"),
            CLICK_BACK("click_back")
        }
    }

    /**
     * Confirmation step before deleting a cheque, tagging only the yes and no answers.
     */
    enum class DeleteHome(val screenName: String) {
        DELETE_HOME("/blik/cheque/delete/home");

        enum class Event(val eventName: String) {
            CLICK_YES("click_yes"),
            CLICK_NO("click_no")
        }
    }

    enum class DeleteThankYou(val screenName: String) {
        DELETE_THANK_YOU("/blik/cheque/delete/thankyou")
    }

    enum class DetailActual(val screenName: String) {
        DETAIL_ACTUAL("/blik/cheque/detail_actual");

        enum class Event(val eventName: String) {
            CLICK_SEND("click_send"),
            CLICK_DELETE("click_delete"),
            CLICK_BACK("click_back")
        }
    }

    enum class DetailArchival(val screenName: String) {
        DETAIL_ARCHIVAL("/blik/cheque/detail_archival");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back")
        }
    }

    /**
     * The home screen carries the widest event set, mixing navigation clicks with error and alert
     * tags and a refresh action.
     */
    enum class Home(val screenName: String) {
        HOME("/blik/cheque/home");

        enum class Event(val eventName: String) {
            CLICK_CREATE("click_create"),
            CLICK_BACK("click_back"),
            CLICK_SETTING("click_setting"),
            CLICK_CHEQUE("click_cheque"),
            CLICK_ARCHIVAL("click_archival"),
            ERROR("error"),
            ALERT("alert"),
            CLICK_REFRESH("click_refresh"),
            CLICK_OK("click_ok")
        }
    }

    /**
     * Cheque creation form: fill events track the amount, currency and name fields, and
     * click_create submits the form.
     */
    enum class NewHome(val screenName: String) {
        NEW_HOME("/blik/cheque/new/home");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            FILL_AMOUNT("fill_amount"),
            FILL_CURRENCY("fill_currency"),
            CLICK_VALIDITY_TIME("click_validity_time"),
            FILL_NAME("fill_name"),
            CLICK_CREATE("click_create")
        }
    }

    enum class NewThankYou(val screenName: String) {
        NEW_THANK_YOU("/blik/cheque/new/thankyou")
    }

    /**
     * The first PIN entry and its repetition are tagged as separate fill events before click_save.
     */
    enum class SetPinHome(val screenName: String) {
        SET_PIN_HOME("/blik/cheque/set_pin/home");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            FILL_PIN("fill_pin"),
            FILL_PIN_AGAIN("fill_pin_again"),
            CLICK_SAVE("click_save")
        }
    }

    enum class SetPinThankYou(val screenName: String) {
        SET_PIN_THANK_YOU("/blik/cheque/set_pin/thankyou")
    }
}
