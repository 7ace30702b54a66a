/*
 * Holds screen paths and event names for the phone-transfer settings flow, all under
 * /blik/settings/transfer. Each outer enum has one constant carrying a screenName, and most nest
 * an Event enum whose constants carry that screen's event names. A screen and its events are tied
 * only by this nesting.
 */
package com.calnono.one.pl.blik.domain.tagging.phonetransfer

class BlikPhoneSettingsTransferTag {
    enum class ConfirmSMS(val screenName: String) {
        BLIK_CONFIRM_SMS("/blik/settings/transfer/confirm_sms");

        /**
         * eventName is declared var, so it can be reassigned at runtime. Because each enum
         * constant is a single shared instance, every user of it would see the new value.
         */
        enum class Event(var eventName: String) {
            FILL_SMS_CODE("fill_sms_code"),
            CLICK_OK("click_ok"),
            CLICK_BACK("click_back"),
            ALERT("alert");
        }
    }

    enum class Deregister(val screenName: String) {
        BLIK_DEREGISTER("/blik/settings/transfer/deregister");

        enum class Event (var eventName: String){
            CLICK_DEREGISTER_NUMBER("click_deregister_number"),
            CLICK_CANCEL("click_cancel");
        }
    }

    /**
     * DeregisterSuccess has only a screen path and no nested Event enum.
     */
    enum class DeregisterSuccess(val screenName: String) {
        BLIK_DEREGISTERSUCCESS("/blik/settings/transfer/deregister_success")
    }

    enum class Home(val screenName: String){
        BLIK_SETTINGS_HOME("/blik/settings/transfer/home");

        enum class Event(var eventName: String){
            CLICK_REGISTER_NUMBER("click_register_number");
        }
    }

    enum class Register(val screenName: String){
        BLIK_REGISTER("/blik/settings/transfer/register");

        enum class Event(var eventName: String){
            CLICK_REGISTER("click_register");
        }
    }

    enum class SelectAccount(val screenName: String){
        BLIK_SELECT_ACCOUNT("/blik/settings/transfer/select_account");

        enum class Event(var eventName: String){
            SELECT_ACCOUNT("select_account");
        }
    }

    enum class Thankyou(val screenName: String){
        BLIK_THANKYOU("/blik/settings/transfer/thankyou");

        enum class Event(var eventName: String){
            CLICK_DELETE_NUMBER("click_delete_number"),
            CLICK_CHANGE_ACCOUNT("click_change_account");
        }
    }
}
