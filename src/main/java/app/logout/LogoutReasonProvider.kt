package app.logout

import com.calnono.one.domain.model.logout.LogoutReason

/**
 * Provides the reason for a logout.
 */
interface LogoutReasonProvider {
    /**
     * Returns the reason for the logout.
     */
    fun getLogoutReason(): LogoutReason?
}
