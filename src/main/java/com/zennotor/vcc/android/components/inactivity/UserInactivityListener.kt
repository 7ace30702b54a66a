package com.zennotor.vcc.android.components.inactivity

/**
 * Both callbacks default to no-op, so implementers override only what they need.
 */
interface UserInactivityListener {
    /**
     * Invoked on inactivity warning
     */
    fun onUserInactivityWarning() {}

    /**
     * Invoked on inactivity timeout after warning time
     */
    fun onUserInactivityTimeElapsed() {}
}
