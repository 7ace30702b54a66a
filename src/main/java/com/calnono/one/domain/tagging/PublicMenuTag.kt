/*
 * Holds analytics tag constants for the public menu screen: its screen path, the event names it
 * can fire, and fixed key-value base parameters. The enums hold only strings and no behaviour.
 */
package com.calnono.one.domain.tagging

class PublicMenuTag {

    enum class PublicMenu(val screenName: String) {
        PUBLIC_MENU("/public_menu");

        /**
         * Event is nested inside PublicMenu, so callers write PublicMenu.Event. Some event strings
         * drop the click prefix; for example, CLICK_SWIPE maps to swipe.
         */
        enum class Event(val eventName: String) {
            CLICK_RECOVER_PASSWORD("recover_password"),
            CLICK_GET_PASSWORD("get_password"),
            CLICK_SHAREHOLDER("click_shareholder"),
            CLICK_BECOME_CUSTOMER_CONTINUE("click_become_customer_continue"),
            CLICK_BECOME_CUSTOMER("click_become_customer"),
            CLICK_SWIPE("swipe"),
            CLICK_CARD_EMERGENCY("click_card_emergency"),
            CLICK_OUR_PRODUCT("click_our_product"),
            CLICK_MOBILE_WEB("click_mobile_web"),
            CLICK_DISCOVER_TIP("discover_tip"),
            CLICK_ATM_BRANCH_LOCATOR("open_atm_branch_locator")
        }
    }

    /**
     * Each constant pairs a parameter key with a fixed value, and three of the four share the
     * value login.
     */
    enum class BaseParams(val key: String, val value: String) {
        PAGE_CATEGORY("page_category", "access"),
        PAGE_TYPE("page_type", "login"),
        PRODUCT_CATEGORY("product_category", "login"),
        PRODUCT_SUBCATEGORY("product_subcategory", "login")
    }

}
