/*
 * Events the view model sends to the dialog; GlobalError carries an error type.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative

import com.calnono.one.domain.error.GlobalErrorType

sealed class Event {
    data class GlobalError(val globalErrorType: GlobalErrorType): Event()
}
