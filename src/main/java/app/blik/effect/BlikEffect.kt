/*
 * One-off BLIK UI effects: go to the summary, or show a typed error.
 */
package app.blik.effect

import com.calnono.one.domain.error.GlobalErrorType

sealed class BlikEffect {
    data object NavigateToSummary : BlikEffect()
    data class ShowError(val type: GlobalErrorType) : BlikEffect()
}
