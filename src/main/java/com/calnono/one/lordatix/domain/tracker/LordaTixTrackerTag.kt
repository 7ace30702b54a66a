/*
 * Groups analytics string constants in nested enums: a screen name, event names, operative type
 * values and fixed key/value parameters. Each constant only carries its strings; nothing here
 * sends or combines them.
 */
package com.calnono.one.lordatix.domain.tracker

class LordaTixTrackerTag {

    enum class LordaTix(val screenName: String) {
        CONTEXTUAL_HELP("/contextual_help");

        /**
         * Marker interface with no members; OperativeType implements it, Event does not.
         */
        interface TrackerType

        enum class Event(var eventName: String) {
            CLICK_ELEMENT(eventName = "click_element"),
            DROPDOWN_FAQ(eventName = "dropdown_faq"),
            SELECT_CONTENT(eventName = "select_content"),
            OFFER_VIEW(eventName = "offer_view"),
            CLICK_FREQUENTLY_SHORTCUT(eventName = "click_frequently_shortcut")
        }

        /**
         * Type strings are lowercase, and some differ from their constant names, e.g.
         * WAS_IT_HELPFUL_YES gives helpful_yes.
         */
        enum class OperativeType(var type: String) : TrackerType {
            CONTEXTUAL_HELP(type = "contextual_help"),
            GLOBAL_SEARCH(type = "global_search"),
            DROPDOWN_FAQ(type = "dropdown_faq"),
            LINK_FAQ(type = "link_faq"),
            WAS_IT_HELPFUL_YES(type = "helpful_yes"),
            WAS_IT_HELPFUL_NO(type = "helpful_no"),
            SHORTCUT_OFFER_SHOWED(type = "shortcut_offer_showed"),
            SHORTCUT_OFFER_CLICK(type = "shortcut_offer_click");

            /**
             * Each entry carries both a parameter key and its constant value.
             */
            enum class HardcodedCommonParams(val key: String, val value: String) {
                PAGE_CATEGORY("page_category", "servicing"),
                PAGE_TYPE("page_type", "help"),
                APP_INTERFACE("app_interface", "personal"),
                CONTENT_CATEGORY(key = "content_category", value = "help")
            }
        }
    }
}
