/*
 * A closed set of screen errors: a wrapped GlobalErrorType, or a network, session or generic
 * error.
 */
package app.sme.error

import com.calnono.one.domain.error.GlobalErrorType

sealed class ScreenError {
    data class Error(val errorType: GlobalErrorType) : ScreenError()
    object Network : ScreenError()
    object Session : ScreenError()
    object Generic : ScreenError()
}
