/*
 * Holds the analytics names for personal data management: one screen entry and the event names
 * used with it.
 */
package com.calnono.one.personalarea.ui.feature.personaldata.tracker

class PersonalDataTrackerTag {
    enum class PersonalDataManagement(val screenName: String, val contextName: String) {
        /**
         * The screen name and the context name are currently the same string.
         */
        PERSONALDATANAME(
            "/personal_data_management",
            "/personal_data_management"
        ),
        /**
         * The semicolon ends the entry list, which Kotlin requires before the nested EventName
         * declaration.
         */
        ;

        enum class EventName(val eventName: String) {
            CLICK_ELEMENT("click_element"),
            EDIT("edit"),
            VIEW_PRIVACY_INFO("view_privacy_info")
        }
    }
}
