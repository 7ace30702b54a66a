/*
 * Models the mobile-auth confirm actions as a sealed set: DecryptTokenRequest carries a token and
 * GlobalError an error, while the other five are data-free singleton objects.
 */
package app.mobileauth.confirm

import com.calnono.one.domain.error.GlobalErrorType

sealed interface MobileAuthConfirmAction {
    object Idle : MobileAuthConfirmAction
    data class DecryptTokenRequest(val token: String) : MobileAuthConfirmAction
    data class GlobalError(val error: GlobalErrorType) : MobileAuthConfirmAction
    object Confirmed : MobileAuthConfirmAction
    object Cancelled : MobileAuthConfirmAction
    object Retried : MobileAuthConfirmAction
    object Expired : MobileAuthConfirmAction
}
