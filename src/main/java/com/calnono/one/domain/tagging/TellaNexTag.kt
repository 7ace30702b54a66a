/*
 * Maps three private menu screens to path strings. Global position alone lacks the /private_menu
 * prefix.
 */
package com.calnono.one.domain.tagging

class TellaNexTag {

    enum class TellaNex(val screenName: String) {
        PRIVATE_MENU("/private_menu"),
        PRIVATE_MENU_GLOBAL_SEARCH("/private_menu/global_search"),
        PRIVATE_MENU_GLOBAL_POSITION("/global_position")
    }

}
