/*
 * Results of the view model's setup that the dialog reacts to. Success carries no data, while
 * InitialError carries the GlobalErrorType to be handled.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen

import com.calnono.one.domain.error.GlobalErrorType

sealed class BelsaFenSetupEvent {

    object Success : BelsaFenSetupEvent()

    data class InitialError(val errorType: GlobalErrorType) : BelsaFenSetupEvent()
}
