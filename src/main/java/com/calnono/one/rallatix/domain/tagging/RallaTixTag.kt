/*
 * Groups the savings analytics vocabulary as enums whose constructor values are the exact strings
 * sent: error names, the home screen path with its events, and detail-screen label keys.
 */
package com.calnono.one.rallatix.domain.tagging

object RallaTixTag {

    enum class Error(val errorName: String) {
        GENERIC_ERROR_APP("generic_error_app"),
        GENERIC_ERROR_WITHOUT_CONNECTION("generic_error_withoutConnection")
    }

    enum class Home(val screenName: String) {
        /**
         * HOME is the only screen, and its screenName is the path "/saving".
         */
        HOME("/saving");

        enum class Event(val eventName: String) {
            SWIPE_SAVING_CAROUSEL("swipe_saving_carousel"),
            /**
             * The reported name is "share", not a form of the constant's own name.
             */
            SHARE_IBAN("share"),
            TAP_TOOLTIP_SAVING("tap_tooltip_saving"),
            TAP_TOOLTIP_BALANCE("tap_tooltip_balance"),
            CLICK_DETAIL("click_detail"),
            CLICK_SEND_MONEY("click_send_money"),
            ERROR("error"),
            INFO("info")
        }
    }

    object Details {
        /**
         * Each resourceName is savings_label_ followed by a camel-case field name, e.g.
         * savings_label_openingDate.
         */
        enum class Resource(val resourceName: String) {
            SAVINGS_LABEL_ACCOUNT_NUMBER("savings_label_accountNumber"),
            SAVINGS_LABEL_ACCOUNT_ALIAS("savings_label_accountAlias"),
            SAVINGS_LABEL_ACCOUNT_HOLDER("savings_label_accountHolder"),
            SAVINGS_LABEL_OPENING_DATE("savings_label_openingDate"),
            SAVINGS_LABEL_LAST_CAPITALIZATION_DATE("savings_label_lastCapitalizationDate"),
            SAVINGS_LABEL_NEXT_CAPITALIZATION_DATE("savings_label_nextCapitalizationDate"),
            SAVINGS_LABEL_BONUS_INTEREST_RATE("savings_label_bonusInterestRate"),
            SAVINGS_LABEL_TENOR("savings_label_tenor"),
            SAVINGS_LABEL_RENEWAL("savings_label_renewal"),
            SAVINGS_LABEL_INTEREST_CAPITALIZATION("savings_label_interestCapitalization")
        }
    }
}
