/*
 * Holds the fixed tracking strings for the security screen: its screen name, three key/value pairs
 * that tag a page with category, type and title, the names of the user actions that can be
 * reported, and one permission type. Everything here is constant data read through the enum
 * entries, and nothing in this file builds or sends events itself.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.tracker

class SecurityTrackerTag {
    /**
     * The same "/security" path is used by WelmeNoTrackerTag.WelmeNoHome.SECURITY_ZONE,
     * so both report under one screen name.
     */
    enum class Security(val screenName: String) {
        SECURITY("/security");

        enum class ShortCut(
            val key: String,
            val value: String
        ) {
            /**
             * These values match the page_category and page_type literals in
             * WelmeNoTrackerDefaults.defaultPageParams, so change both together.
             */
            PAGE_CATEGORY(
                key = "page_category", value = "servicing"
            ),
            PAGE_TYPE(
                key = "page_type", value = "distributor"
            ),
            /**
             * Takes its value from SECURITY.screenName, so the title is "/security" and follows
             * any change to that screen name.
             */
            SCREEN_TITLE(
                key = "screen_title", value = Security.SECURITY.screenName
            )
        }

        enum class Event(val eventName: String) {
            /**
             * ACTIVATE, DEACTIVATE and START_SETUP carry the same strings as
             * WelmeNoTrackerTag.WelmeNoHome.Event, so both enums produce identical event names for
             * these actions.
             */
            DEACTIVATE(eventName = "deactivate"),
            ACTIVATE(eventName = "activate"),
            START_SETUP("start_setup"),
            REPORT_FRAUD("report_fraud"),
            REPORT_ROBBERY("report_robbery"),
            MANAGE_THIRD_PERMISSION("manage_third_permission"),
            CLICK_TRAVEL_MODE("click_travel_mode"),
            CLICK_SECURE_DEVICE("click_secure_device"),
            CLICK_ALERT_CONFIGURATION("click_alert_configuration"),
            CLICK_PHONE("click_phone"),
            CLICK_EMAIL("click_email"),
            UNLOCK_BIOMETRIC(eventName = "unlock_biometric"),
            ERROR(eventName = "error_"),
            LOCK_BIOMETRIC("lock_biometric"),
            UNLOCK_GEOLOCATION("unlock_geolocation"),
            LOCK_GEOLOCATION("lock_geolocation"),
            CLICK_USER_TYPE("click_user_type"),
            UNLOCK_QUICK_BALANCE("unlock_quick_balance"),
            LOCK_QUICK_BALANCE("lock_quick_balance"),
            /**
             * The entry names here are singular but the strings sent are plural, so search
             * analytics data for "unlock_notifications" and "lock_notifications".
             */
            UNLOCK_NOTIFICATION("unlock_notifications"),
            LOCK_NOTIFICATION("lock_notifications"),
            CLICK_PASSWORD_DIGITAL_SIGNATURE("click_password_digital_signature"),
            CLICK_DIGITAL_SIGNATURE("click_digital_signature"),
            SANTANDER_KEY("santander_key")
        }

        enum class PermissionType(var value: String) {
            NOTIFICATIONS(value = "notifications")
        }
    }
}
