/*
 * Groups event constants, each pairing an enum entry with the string used as its event name.
 */
package com.calnono.one.presentation.navigation.bottombar.tracker

object BottomBarTrackerTag {
    enum class Event(val eventName: String) {
        CLICK_FOOTER(eventName = "click_footer"),
    }
}
