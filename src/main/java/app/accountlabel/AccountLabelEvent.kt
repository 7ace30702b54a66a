/*
 * Outcomes of an account label change: success with the new label, closing the bottom sheet, or an
 * error type.
 */
package app.accountlabel

import com.calnono.one.domain.error.GlobalErrorType

sealed interface AccountLabelEvent {
    data class AccountLabelChangeSuccess(val label: String) : AccountLabelEvent

    data object CloseBottomSheet : AccountLabelEvent

    data class Error(val type: GlobalErrorType) : AccountLabelEvent
}
