/*
 * Declares the security zone screen path for the WelmeNo home and four event names, three of which
 * WelmeNoTracker uses.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.tracker

class WelmeNoTrackerTag {

    enum class WelmeNoHome(val screenName: String) {

        SECURITY_ZONE("/security");

        enum class Event(val eventName: String) {
            ACTIVATE("activate"),
            DEACTIVATE("deactivate"),
            START_SETUP("start_setup"),
            CLICK_HELP("click_help")
        }
    }
}
