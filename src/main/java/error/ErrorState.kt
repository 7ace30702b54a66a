/*
 * A closed set of error-flow states: RegisteredNumber and Error carry data, while Cancelled, Idle
 * and Finished are singletons.
 */
package error

import com.calnono.one.domain.error.GlobalErrorType

sealed class ErrorState {
    data class RegisteredNumber(val accountNumber: String): ErrorState()
    data class Error(val type: GlobalErrorType): ErrorState()
    object Cancelled: ErrorState()
    object Idle: ErrorState()
    object Finished: ErrorState()
}
