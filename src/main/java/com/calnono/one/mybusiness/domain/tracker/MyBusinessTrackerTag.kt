/*
 * Holds fixed analytics labels: each screen is an enum with a single constant carrying a path-like
 * screenName, plus a nested Event enum carrying eventName strings. Callers pick a screen constant
 * and an Event constant and read both strings. The code itself sends nothing and keeps no state,
 * and the outer class only groups the enums.
 */
package com.calnono.one.mybusiness.domain.tracker

class MyBusinessTrackerTag {

    enum class MyBusinessAllShortcuts(val screenName: String) {
        ALL_SHORTCUTS("/all_shortcut/mb");

        /**
         * A nested enum holds no reference to the outer constant, so an Event value is picked on
         * its own and is tied to this screen only by where it is declared.
         */
        enum class Event(val eventName: String) {
            CLICK_SHORTCUT("click_shortcut")
        }
    }

    enum class MyBusinessGlobalPositionHome(val screenName: String) {
        GLOBAL_POSITION("/global_position/mb");

        enum class Event(val eventName: String) {
            /**
             * click_element and start_setup also appear under other screens, so an event string
             * alone does not tell which screen it came from; pair it with screenName.
             */
            CLICK_ELEMENT("click_element"),
            VIEW_INFO_LAYER("view_info_layer"),
            ACCESS_ELEMENT("access_element"),
            START_SETUP("start_setup"),
            CLICK_FREQUENTLY_SHORTCUT("click_frequently_shortcut")
        }
    }

    enum class MyBusinessOnBoardingHome(val screenName: String) {
        /**
         * Onboarding screens use /sme/onboarding/ paths, while the other screens end in /mb.
         */
        HOME("/sme/onboarding/home");

        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element"),
            START_SETUP("start_setup")
        }
    }

    enum class MyBusinessOnBoardingAlias(val screenName: String) {
        ALIAS("/sme/onboarding/alias");

        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element")
        }
    }

    enum class MyBusinessOnBoardingProducts(val screenName: String) {
        PRODUCTS("/sme/onboarding/product");

        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element")
        }
    }

    enum class MyBusinessOnBoardingShortcuts(val screenName: String) {
        SHORTCUTS("/sme/onboarding/shortcut");

        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element")
        }
    }

    enum class MyBusinessOnBoardingSummary(val screenName: String) {
        SUMMARY("/sme/onboarding/thank_you");

        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element"),
            END_PROCESS("end_process")
        }
    }

    enum class MyBusinessOnBoardingNotNow(val screenName: String) {
        NOT_NOW("/sme/onboarding/not_now");

        enum class Event(val eventName: String) {
            DISMISS_PROCESS("dismiss_process"),
            CLICK_ELEMENT("click_element")
        }
    }

    enum class MyBusinessGarvoVan(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS("/bill_subscription/mb");

        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element")
        }
    }

    enum class MyBusinessLordaTix(val screenName: String) {
        /**
         * Same string as MyBusinessGlobalPositionHome.GLOBAL_POSITION, so screenName alone cannot
         * tell these two enums apart.
         */
        MY_BUSINESS_HOME("/global_position/mb");

        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element")
        }
    }
}
