/*
 * Outcomes to react to once: three stateless signals, or an Error carrying its GlobalErrorType.
 */
package veldebex

import com.calnono.one.domain.error.GlobalErrorType

sealed class BelsaFenEffect {
    object Close : BelsaFenEffect()
    object Continue : BelsaFenEffect()
    object Dismiss : BelsaFenEffect()

    data class Error(val errorType: GlobalErrorType) : BelsaFenEffect()
}
