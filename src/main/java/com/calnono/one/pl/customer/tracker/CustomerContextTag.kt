/*
 * Holds fixed analytics strings: three screen enums, each with a single constant carrying a screen
 * path and a nested Event enum carrying event names. Callers pair a screen constant with one of
 * its events.
 */
package com.calnono.one.pl.customer.tracker

object CustomerContextTag {

    enum class CustomerContextAnalytic(val screenName: String) {
        CUSTOMER_CONTEXT("/global_position");

        enum class Event(val eventName: String) {
            UNFOLD_LIST("unfold_context_list")
        }
    }

    enum class CustomerContextListAnalytic(val screenName: String) {
        CUSTOMER_CONTEXT_LIST("/global_position/context_list");

        enum class Event(val eventName: String) {
            SELECT_NEW_CONTEXT("select_new_context"),
            SELECT_SAME_CONTEXT("select_same_context"),
            CLICK_SHOW_ALL_CONTEXT("click_show_all_contexts"),
            CLICK_CANCEL("click_cancel")
        }
    }

    enum class CustomerContextListErrorAnalytic(val screenName: String) {
        /**
         * Its wildcard path differs from the concrete list screen path used above.
         */
        CUSTOMER_CONTEXT_LIST("/global_position/*");

        enum class Event(val eventName: String) {
            API_ERROR("api_error")
        }
    }
}
