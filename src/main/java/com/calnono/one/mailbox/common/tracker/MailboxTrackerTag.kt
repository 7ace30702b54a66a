/*
 * Holds tracking constants for the mailbox screens: screen names, the types of clicked home items,
 * and fixed key/value base parameters for click events.
 */
package com.calnono.one.mailbox.common.tracker

class MailboxTrackerTag {
    enum class MAILBOX(val screenName: String) {
        MAILBOX_WITH_SLASH("/mailbox"),
        MAIL_BOX("mailbox")
    }

    enum class HomeItemType(var type: String) {
        MONITORING_INCIDENTS("incidents_followup"),
        MAILBOX_CONTEXTUAL_HELP("help");

        enum class BaseParams(val key: String, val value: String) {
            PAGE_CATEGORY("page_category", "servicing"),
            PAGE_TYPE("page_type", "distributor"),
            /**
             * Reuses the slash-prefixed screen name, so this parameter stays in step with
             * MAILBOX_WITH_SLASH.
             */
            SCREEN_TITLE("screen_title", MAILBOX.MAILBOX_WITH_SLASH.screenName),
            EVENT_NAME("event_name", "click_element")
        }
    }
}
