/*
 * Holds the fixed screen and event strings for the shopping settings screens, all under the path
 * "setting/shopping/". Action screens nest an Event enum for their interactions, while the six
 * *Success screens expose only a screenName. Every enum has exactly one screen entry, and values
 * are read straight from the constants.
 */
package com.calnono.one.pl.blik.domain.tagging.settings

class BlikWithoutCodeSettingsTag {
    enum class ChangeNameSuccess(val screenName: String) {
        /**
         * Builds "/blik/setting/shopping/change_name_success". None of the success screens
         * declares events, so there is no eventName to look up for them.
         */
        CHANGE_NAME_SUCCESS(SCREEN_ID + "setting/shopping/change_name_success");
    }

    enum class SetValidityDateSuccess(val screenName: String) {
        SET_VALIDITY_DATE_SUCCESS(SCREEN_ID + "setting/shopping/set_validity_date_success");
    }

    enum class DeleteDeviceSuccess(val screenName: String) {
        DELETE_DEVICE_SUCCESS(SCREEN_ID + "setting/shopping/delete_device_success");
    }

    enum class AddDeviceSuccess(val screenName: String) {
        ADD_DEVICE_SUCCESS(SCREEN_ID + "setting/shopping/add_device_success");
    }

    enum class DeleteBrowserSuccess(val screenName: String) {
        DELETE_BROWSER_SUCCESS(SCREEN_ID + "setting/shopping/delete_browser_success");
    }

    enum class DeleteShopSuccess(val screenName: String) {
        DELETE_SHOP_SUCCESS(SCREEN_ID + "setting/shopping/delete_shop_success");
    }

    enum class ChangeName(val screenName: String) {
        CHANGE_NAME(SCREEN_ID + "setting/shopping/change_name");

        /**
         * ChangeName keeps its field, navigation and dialog strings (alert, click_yes, click_no)
         * in one enum, so all of them pair with the single CHANGE_NAME screen name.
         */
        enum class Event(val eventName: String) {
            CLICK_SAVE("click_save"),
            FILL_NAME("fill_name"),
            CLICK_BACK("click_back"),
            ALERT("alert"),
            CLICK_YES("click_yes"),
            CLICK_NO("click_no"),
            CLICK_EXIT("click_exit")
        }
    }

    enum class DeleteDevice(val screenName: String) {
        DELETE_DEVICE(SCREEN_ID + "setting/shopping/delete_device");

        /**
         * DeleteDevice, DeleteShop and DeleteBrowser each declare their own enum with the same two
         * strings. DeleteDevice.Event.CLICK_DELETE and DeleteShop.Event.CLICK_DELETE are different
         * constants with equal eventName values, so renaming one set does not change the others.
         */
        enum class Event(val eventName: String) {
            CLICK_DELETE("click_delete"),
            PRESS_OPTION_DELETION("press_option_deletion")
        }
    }

    enum class SetValidityDate(val screenName: String) {
        SET_VALIDITY_DATE(SCREEN_ID + "setting/shopping/set_validity_date");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_SAVE("click_save"),
            CLICK_VALIDITY_DATE("click_validity_date")
        }
    }

    enum class DeleteShop(val screenName: String) {
        DELETE_SHOP(SCREEN_ID + "setting/shopping/delete_shop");

        enum class Event(val eventName: String) {
            CLICK_DELETE("click_delete"),
            PRESS_OPTION_DELETION("press_option_deletion")
        }
    }

    enum class DeleteBrowser(val screenName: String) {
        DELETE_BROWSER(SCREEN_ID + "setting/shopping/delete_browser");

        enum class Event(val eventName: String) {
            CLICK_DELETE("click_delete"),
            PRESS_OPTION_DELETION("press_option_deletion")
        }
    }

    enum class Home(val screenName: String) {
        HOME(SCREEN_ID + "setting/shopping/home");

        /**
         * Home has separate click strings for the device, browser and shop entries, plus back and
         * information.
         */
        enum class Event(val eventName: String) {
            CLICK_DEVICE("click_device"),
            CLICK_BROWSER("click_browser"),
            CLICK_SHOP("click_shop"),
            CLICK_BACK("click_back"),
            CLICK_INFORMATION("click_information")
        }
    }

    enum class Device(val screenName: String) {
        DEVICE(SCREEN_ID + "setting/shopping/device");

        enum class Event(val eventName: String) {
            /**
             * Device lists only one event, click_remember.
             */
            CLICK_REMEMBER("click_remember")
        }
    }

    companion object {
        /**
         * This is a separate private copy of the prefix, so HOME becomes
         * "/blik/setting/shopping/home".
         */
        private const val SCREEN_ID = "/blik/"
    }
}
