package app.services

import com.calnono.one.domain.type.session.LoginState

/**
 * Holds the login state of the current session.
 */
interface SessionManager2 {
    /**
     * the current login state
     */
    var state: LoginState

    /**
     * The argument is never read, so the result does not depend on state or isLoggedIn.
     */
    class SessionDefaults {
        companion object {
            // Default check, always allows proceeding.
            @JvmStatic
            fun shouldProceed(sessionManager: SessionManager2): Boolean = true
        }
    }
    /**
     * notifies session ended (User Logged out)
     */
    fun logout()

    /**
     * is the user authenticated on current session
     */
    val isLoggedIn: Boolean

    /**
     * refresh session
     */
    fun refresh()
}
