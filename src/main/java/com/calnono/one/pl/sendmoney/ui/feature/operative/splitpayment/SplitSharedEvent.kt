/*
 * Closed set of one-off events the shared split-payment view model sends to its host dialog; only
 * GlobalError carries data.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment

import com.calnono.one.domain.error.GlobalErrorType

sealed class SplitSharedEvent {
    object Navigate: SplitSharedEvent()
    object Dismiss: SplitSharedEvent()
    data class GlobalError(val globalErrorType: GlobalErrorType): SplitSharedEvent()
    object ErrorDialog : SplitSharedEvent()
    object WarningDialog : SplitSharedEvent()
}
