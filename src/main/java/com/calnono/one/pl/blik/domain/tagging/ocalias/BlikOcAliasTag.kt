/*
 * Holds tagging identifiers for the remember-alias flow. Each outer enum has one constant whose
 * screenName is a path string, and its nested Event enum lists the event names for that screen.
 */
package com.calnono.one.pl.blik.domain.tagging.ocalias

class BlikOcAliasTag {
    enum class RememberAliasConfirm(val screenName: String) {
        REMEMBER_ALIAS_CONFIRM("/blik/blik_code/remember_alias/confirm");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_REMEMBER("click_remember"),
            CLICK_NO_THANKYOU("click_no_thankyou")
        }
    }

    enum class ThankYou(val screenName: String) {
        THANK_YOU("/blik/blik_code/remember_alias/thankyou");

        enum class Event(val eventName: String) {
            CLICK_EXIT("click_exit"),
            CLICK_PAYMENT("click_payment"),
            CLICK_DASHBOARD("click_dashboard"),
            CLICK_OPINION("click_opinion")
        }
    }
}
