/*
 * Either no error or a wrapped GlobalErrorType, so a when over it is exhaustive.
 */
package app.model.billing

import com.calnono.one.domain.error.GlobalErrorType

sealed class GlobalError {
    object NoError : GlobalError()
    data class GenericError(val error: GlobalErrorType) : GlobalError()
}
