/*
 * Pairs the logout confirmation screen path with its context name.
 */
package com.calnono.one.logout.domain.tracker

class LogoutTrackerTag {
    enum class LogoutConfirm(val screenName: String, val contextName: String) {
        LOGOUT_CONFIRM("/logout", "LOGOUT_CONFIRMATION")
    }
}
