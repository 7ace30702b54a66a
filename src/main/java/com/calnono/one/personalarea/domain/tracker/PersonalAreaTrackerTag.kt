/*
 * Defines the analytics tag strings for the personal-area screens as constants, with no logic or
 * state. Each outer enum stands for a screen and holds its path in screenName. A nested Event enum
 * lists the event names reported on that screen. A few screens also define Param, PermissionType
 * or ShortCut enums. Kotlin nested enums are static, so an Event value holds no link to its
 * screen, and the two are joined only by where they are declared.
 */
package com.calnono.one.personalarea.domain.tracker

/**
 * Singleton that holds only nested types and no fields, so nothing here needs to be created or set
 * up before use.
 */
object PersonalAreaTrackerTag {

    /**
     * Screen paths start with a slash, while event names below have none, so the two kinds of
     * string can be told apart.
     */
    enum class AppRating(val screenName: String) {
        APP_RATING("/doyouliketheapp");

        /**
         * Each outer enum declares its own nested type called Event, so the full type name tells
         * them apart, for example AppRating.Event and PersonalArea.Event.
         */
        enum class Event(val eventName: String) {
            CLICK_CLOSE("click_close"),
            CLICK_LIKE("click_like"),
            CLICK_SEND_COMMENT("click_send_comment")
        }
    }

    enum class PersonalArea(val screenName: String) {
        PERSONAL_AREA("/personal_area");

        enum class Event(val eventName: String) {
            CLICK_NAME("click_name"),
            CLICK_PHOTO("click_photo"),
            CLICK_DIGITAL_PROFILE("click_digital_profile"),
            CLICK_CONFIGURATION("click_configuration"),
            CLICK_SECURITY("click_security"),
            CLICK_DOCUMENTATION("click_documentation"),
            RECOVERY_DEBT("recovery_debt"),
            UNLOCK_TOUCHID("unlock_touchid"),
            LOCK_TOUCHID("lock_touchid"),
            UNLOCK_WIDGET("unlock_widget"),
            LOCK_WIDGET("lock_widget")
        }

        /**
         * Holds only the parameter key, notification_status; no value is stored with it in this
         * object.
         */
        enum class Param(val paramName: String) {
            NOTIFICATION_STATUS("notification_status")
        }

    }

    /**
     * The screen paths build a tree by prefix, so this screen sits under /personal_area, and the
     * language and photo screens below sit under this one.
     */
    enum class PersonalAreaConfiguration(val screenName: String) {
        PERSONAL_AREA_CONFIGURATION("/personal_area/configuration");

        enum class Event(val eventName: String) {
            SELECT_LANGUAGE("select_language"),
            PERSONALIZE_GP_TYPE("personalize_gp_type"),
            CLICK_PHOTO_TYPE("click_photo_type"),
            MANAGE_APP_PERMISSIONS("manage_app_permissions"),
            /**
             * An enum name and its string can differ: ALERTS_CONFIG carries click_alerts_config,
             * so any code that reads eventName gets the string, not the constant name.
             */
            ALERTS_CONFIG("click_alerts_config"),
            CLICK_APP_INFO("click_app_info"),
            UNLOCK_NOTIFICATION("unlock_notification"),
            LOCK_NOTIFICATION("lock_notification"),
            SAVE_CHANGES("save_changes")
        }
    }

    enum class PersonalAreaConfigurationLanguage(val screenName: String) {
        PERSONAL_AREA_CONFIGURATION_LANGUAGE("/personal_area/configuration/language");

        enum class Event(val eventName: String) {
            CHANGE_LANGUAGE("change_language")
        }
    }

    enum class PersonalAreaConfigurationPhoto(val screenName: String) {
        PERSONAL_AREA_CONFIGURATION_PHOTO("/personal_area/configuration/photo");

        enum class Event(val eventName: String) {
            CHANGE_PHOTO_TYPE("change_photo_type")
        }
    }

    /**
     * This path branches through /personal_area/global_position instead of
     * /personal_area/configuration, although the screen is also a configuration screen.
     */
    enum class PersonalAreaGpConfiguration(val screenName: String) {
        PERSONAL_AREA_GP_CONFIGURATION("/personal_area/global_position/configuration");

        enum class Event(val eventName: String) {
            UNLOCK_DICRETE_MODE("unlock_discrete_mode"),
            LOCK_DISCRETE_MODE("lock_discrete_mode"),
            UNLOCK_GRAPH("unlock_graph"),
            LOCK_GRAPH("lock_graph"),
            CLICK_BUDGET("click goal"),
            CLICK_FREQUENT_TRANSACTIONS("click_frequent_transactions"),
            CLICK_PRODUCT("click_product"),
            SAVE_CHANGES("save_changes")
        }
    }

    enum class PersonalAreaGpConfigurationBudget(val screenName: String) {
        PERSONAL_AREA_GP_CONFIGURATION_BUDGET("/personal_area/global_position/configuration/budget");

        enum class Event(val eventName: String) {
            SLIDE_MONTHLY_BALANCE("slide_monthly_balance"),
            SAVE_CHANGES("save_changes")
        }
    }

    /**
     * Most names here follow a verb_product pattern, such as lock_card or move_loan, with one set
     * of events for each product family.
     */
    enum class PersonalAreaGpConfigurationProduct(val screenName: String) {
        PERSONAL_AREA_GP_CONFIGURATION_PRODUCT("/personal_area/global_position/configuration/product");

        enum class Event(val eventName: String) {
            UNLOCK_ACCOUNT("unlock_account"),
            LOCK_ACCOUNT("lock_account"),
            MOVE_ACCOUNT("move_account"),
            EDIT_ACCOUNT_ALIAS("edit_account_alias"),
            SELECT_ACCOUNT_TO_MOVE("select_account_to_move"),
            UNLOCK_CARD("unlock_card"),
            LOCK_CARD("lock_card"),
            MOVE_CARD("move_card"),
            EDIT_CARD_ALIAS("edit_card_alias"),
            SELECT_CARD_TO_MOVE("select_card_to_move"),
            UNLOCK_SAVING_PRODUCT("unlock_saving_products"),
            LOCK_SAVING_PRODUCT("lock_saving_products"),
            MOVE_SAVING_PRODUCT("move_saving_products"),
            EDIT_SAVING_PRODUCT_ALIAS("edit_saving_products_alias"),
            SELECT_SAVING_PRODUCT_TO_MOVE("lock_saving_products"),
            UNLOCK_SHARE("unlock_share"),
            LOCK_SHARE("lock_share"),
            MOVE_SHARE("move_share"),
            SELECT_SHARE_TO_MOVE("select_share_to_move"),
            UNLOCK_LOAN("unlock_loan"),
            LOCK_LOAN("lock_loan"),
            MOVE_LOAN("move_loan"),
            SELECT_LOAN_TO_MOVE("select_loan_to_move"),
            UNLOCK_DEPOSIT("unlock_deposit"),
            LOCK_DEPOSIT("lock_deposit"),
            MOVE_DEPOSIT("move_deposit"),
            SELECT_DEPOSIT_TO_MOVE("select_deposit_to_move"),
            UNLOCK_PENSION_PLAN("unlock_pension_plan"),
            LOCK_PENSION_PLAN("lock_pension_plan"),
            MOVE_PENSION_PLAN("move_pension_plan"),
            SELECT_PENSION_PLAN_TO_MOVE("select_pension_plan_to_move"),
            UNLOCK_FUND("unlock_fund"),
            LOCK_FUND("lock_fund"),
            MOVE_FUND("move_fund"),
            SELECT_FUND_TO_MOVE("select_fund_to_move"),
            UNLOCK_INSURANCES("unlock_insurances"),
            LOCK_INSURANCE("lock_insurance"),
            MOVE_INSURANCE("move_insurance"),
            SELECT_INSURANCE_TO_MOVE("select_insurance_to_move"),
            UNLOCK_SAVING_INSURANCES("unlock_saving_insurances"),
            LOCK_SAVING_INSURANCE("lock_saving_insurance"),
            MOVE_SAVING_INSURANCES("move_saving_insurances"),
            SELECT_SAVING_INSURANCE_TO_MOVE("select_saving_insurance_to_move"),
            SAVE_PRODUCT_SETTINGS("save_product_settings")
        }
    }

    /**
     * Event names for editing profile fields and for requesting gallery or camera permission when
     * the photo changes.
     */
    enum class PersonalAreaName(val screenName: String) {
        PERSONAL_AREA_NAME("/personal_area/name");

        enum class Event(val eventName: String) {
            EDIT_ALIAS("edit_alias"),
            EDIT_EMAIL("edit_email"),
            EDIT_PHONE("edit_phone"),
            EDIT_PHOTO("edit_photo"),
            SAVE_NEW_ALIAS("save_new_alias"),
            REQUEST_GALLERY_PERMISSION("request_gallery_permission"),
            REQUEST_CAMERA_PERMISSION("request_camera_permission")
        }
    }

    enum class PersonalAreaPhoto(val screenName: String) {
        PERSONAL_AREA_PHOTO("/personal_area/photo");

        enum class Event(val eventName: String) {
            CLICK_GALLERY("click_gallery"),
            CLICK_CAMERA("click_camera")
        }
    }

    /**
     * Besides Event, this screen defines PermissionType and ShortCut, which hold extra strings
     * sent along with its events.
     */
    enum class PersonalAreaSettings(val screenName: String) {
        PERSONAL_AREA_SETTINGS("/personal_area/settings");

        /**
         * value is declared var, so assigning to it changes it for every reader of the enum
         * constant for the rest of the process.
         */
        enum class PermissionType(var value: String) {
            NOTIFICATIONS("notifications")
        }

        /**
         * Each entry pairs a key with a fixed value. SCREEN_TITLE repeats the literal
         * /personal_area/settings and does not read PERSONAL_AREA_SETTINGS.screenName, so changing
         * one of them leaves the other as it was.
         */
        enum class ShortCut(val key: String, val value: String) {
            PAGE_CATEGORY("page_category", "servicing"),
            PAGE_TYPE("page_type", "distributor"),
            SCREEN_TITLE("screen_title", "/personal_area/settings")
        }

        enum class Event(val eventName: String) {
            DEACTIVATE("deactivate"),
            ACTIVATE("activate"),
            START_SETUP("start_setup")
        }
    }

    /**
     * Unlike the other enums, this one has two screen constants, and both share the single Event
     * enum below.
     */
    enum class Security(val screenName: String) {
        CHANGE_PASSWORD("/security/change_password"),
        FORCE_CHANGE_PASSWORD("/security/force_change_password");

        enum class Event(val eventName: String) {
            /**
             * This string is camelCase, okResponse, while the other event names in this object are
             * snake_case, so it must be matched exactly as written.
             */
            OK_RESPONSE("okResponse"),
            ERROR("error"),
            CLOSE("close"),
            BACK("back")
        }
    }
}
