/*
 * Groups analytics tags for the alert screens. Each screen enum holds a path, and its nested Event
 * enum pairs an event name with an optional label through TrackerEvent. Event names such as edit,
 * click_element and save_changes repeat across events, so the label or the enclosing screen is
 * what tells them apart. CommonEvents is the one group not nested under a screen.
 */
package com.calnono.one.daltedor.domain.tracker

class DalteDorTrackerTag {

    enum class DalteDorHome(val screenName: String) {
        HOME("/alerts");

        enum class Event(
            override val eventName: String,
            override val eventLabel: String?
        ) : TrackerEvent {
            NOTIFICATION_PREFERENCES("edit", "click notification preferences"),
            RESET_PACKAGE("click_element", "click reset package"),
            /**
             * Same name and label as PRODUCT_RESET_PACKAGE_CONFIRM; only the enclosing enum
             * differs.
             */
            RESET_PACKAGE_CONFIRM("save_changes", "confirm reset package"),
            SELECT_ANOTHER_PACKAGE("click_element", "click another package"),
            EDIT_ALERT("edit", "edit product alert"),
            ENABLE_PUSH_NOTIFICATION("click_element", "enable push notifications"),
            DISABLE_PUSH_NOTIFICATION("click_element", "disable push notifications"),
            GO_TO_SETTINGS("click_element", "click gotoSettings")
        }
    }

    enum class DalteDorNotification(val screenName: String) {
        NOTIFICATION("/alerts/notification");

        enum class Event(
            override val eventName: String,
            override val eventLabel: String?
        ) : TrackerEvent {
            EDIT("edit", "edit contact information"),
            SAVE("save_changes", "save notifications preferences")
        }
    }

    enum class DalteDorProduct(val screenName: String) {
        PRODUCT("/alerts/product"),
        /**
         * Both product paths share the single Event enum below.
         */
        CONFIG("/alerts/product/config");

        enum class Event(
            override val eventName: String,
            override val eventLabel: String?
        ) : TrackerEvent {
            PRODUCT_RESET_PACKAGE("click_element", "click reset package"),
            PRODUCT_RESET_PACKAGE_CONFIRM("save_changes", "confirm reset package"),
            PRODUCT_ANOTHER_PACKAGE("click_element", "click another package"),
            PRODUCT_EDIT_CONFIG("edit", "edit config"),
            CONFIG_EDIT_CONTACT_INFORMATION("edit", "edit contact information"),
            /**
             * Same label as PRODUCT_EDIT_CONFIG; only the save_changes name separates the two
             * events.
             */
            CONFIG_SAVE("save_changes", "edit config");
        }

    }

    /**
     * Declares a non-null label, which narrows the String? in TrackerEvent, as Kotlin allows for
     * overridden val properties.
     */
    enum class CommonEvents(
        override val eventName: String,
        override val eventLabel: String
    ) : TrackerEvent {
        /**
         * Shares its label with SELECT_ANOTHER_PACKAGE and PRODUCT_ANOTHER_PACKAGE and differs
         * from them only in the save_changes name.
         */
        SELECT_ANOTHER_PACKAGE_SAVE("save_changes", "click another package");
    }

    enum class DalteDorEditContact(val screenName: String) {
        EDIT_CONTACT("/alerts/edit_contact");

        enum class Event(
            override val eventName: String,
            override val eventLabel: String?
        ) : TrackerEvent {
            /**
             * The only event here with a null label, so code reading eventLabel has to handle
             * null.
             */
            SAVE("save_changes", null)
        }
    }
}
