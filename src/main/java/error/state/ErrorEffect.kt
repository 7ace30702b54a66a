/*
 * Models one-off error UI events: show a given error type, reset, or dismiss.
 */
package error.state

import com.calnono.one.domain.error.GlobalErrorType

sealed class ErrorEffect {

    /**
     * Only ShowError carries data.
     */
    data class ShowError(val errorType: GlobalErrorType) : ErrorEffect()

    object Reset : ErrorEffect()

    object Dismiss : ErrorEffect()

}
