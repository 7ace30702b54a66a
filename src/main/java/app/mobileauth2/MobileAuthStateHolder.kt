/*
 * Keeps one mutable mobile-auth state starting at DEFAULT; each mark method overwrites it, reset
 * restores DEFAULT, and isDefault only reports whether it is DEFAULT.
 */
package app.mobileauth2

import com.calnono.one.pl.domain.login.MobileAuthState
import injection.config.AppScope as b_2
@b_2
class MobileAuthStateHolder {

    private var state = MobileAuthState.DEFAULT

    fun markMobileAuthWasRun() {
        state = MobileAuthState.MOBILE_AUTH_WAS_RUN
    }

    fun isDefault() = state == MobileAuthState.DEFAULT

    fun markPushReceived() {
        state = MobileAuthState.PUSH_RECEIVED
    }

    fun reset() {
        state = MobileAuthState.DEFAULT
    }
}
