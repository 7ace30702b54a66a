/*
 * Sealed set of app errors: Empty has no data, while the others carry an optional code and
 * message, a global error type, or a message.
 */
package app.error.model

import com.calnono.one.domain.error.GlobalErrorType

sealed class AppError {
    object Empty: AppError()
    data class GeneralError(val code: String?, val message: String): AppError()
    data class GlobalError(val errorType: GlobalErrorType): AppError()
    data class ForbiddenError(val message: String): AppError()
}
