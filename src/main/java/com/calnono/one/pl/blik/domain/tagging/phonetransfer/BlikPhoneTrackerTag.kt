/*
 * Holds screen paths and event names for the BLIK phone-transfer flow, all under /blik/transfer.
 * Each outer enum has one screen constant with a screenName, and its nested Event enum lists that
 * screen's event names as var strings that can be reassigned at runtime.
 */
package com.calnono.one.pl.blik.domain.tagging.phonetransfer

class BlikPhoneTrackerTag {
    enum class Abandon(val screenName: String) {
        BLIK_ABANDON("/blik/transfer/abandon");

        /**
         * Constant names here are shorter than their strings. For example, YES maps to
         * "click_yes", so name() and eventName give different values.
         */
        enum class Event(var eventName: String){
            YES("click_yes"),
            NO("click_no"),
            OK("click_ok"),
            SEND_MESSAGE("click_send_message"),
            ALERT("alert");
        }
    }

    enum class Confirmation(val screenName: String) {
        BLIK_CONFIRMATION("/blik/transfer/confirm");

        enum class Event (var eventName: String){
            CONFIRM("click_confirmation");
        }
    }

    enum class Form(val screenName: String) {
        BLIK_FORM("/blik/transfer/transfer_form");

        enum class Event (var eventName: String){
            RECIPIENT_NAME("fill_recipient_name"),
            RECIPIENT_ACCOUNT("fill_recipient_account"),
            AMOUNT("fill_amount"),
            TITLE("fill_title"),
            READY("click_ready");
        }
    }

    enum class SearchAccount(val screenName: String) {
        BLIK_CONTACTS("/blik/transfer/contacts");

        enum class Event(var eventName: String){
            RECIPIENT("fill_recipient"),
            ANOTHER_NUMBER("click_another_number"),
            ALERT("alert");
        }
    }

    /**
     * BlikPhoneSettingsTransferTag also has a SelectAccount, with a different path, so refer to
     * this one through its outer class.
     */
    enum class SelectAccount(val screenName: String) {
        BLIK_SELECT_ACCOUNT("/blik/transfer/select_account");

        enum class Event(var eventName: String){
            ACCOUNT_TYPE("click_account_type"),
            EXIT("click_exit");
        }
    }

    enum class Summary(val screenName: String) {
        /**
         * Summary's only constant points at the /blik/transfer/thankyou path, so the enum name and
         * its path differ.
         */
        BLIK_SUMMARY("/blik/transfer/thankyou");

        enum class Event(var eventName: String){
            ANOTHER_PAYMENT("click_another_payment"),
            DESKTOP("click_desktop"),
            OPINION("click_opinion"),
            INFORM_RECEIPIENT("click_inform_recipient");
        }
    }
}
