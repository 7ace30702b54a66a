/*
 * Closed set of events for the transfer input screen. Because it is sealed, a when over it can be
 * exhaustive. ServiceError's message may be null, and GlobalError carries no data.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

import app.transfer.model.SpecialPricesNoSepaAutoFxResponse

sealed interface InputEvent {

    data object UpdateViews : InputEvent

    data object LoadNoSepaSteps : InputEvent

    data class ServiceError(val errorMessage: String?) : InputEvent

    data class SpecialPricesStep(val isShow: Boolean) : InputEvent

    data class ShowAutoFxDialog(val autoFxResponse: SpecialPricesNoSepaAutoFxResponse) : InputEvent

    data object GlobalError : InputEvent
}
