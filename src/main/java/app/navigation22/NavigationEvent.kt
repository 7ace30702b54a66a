/*
 * Navigation requests a screen can emit: show an error, close, go to confirmation with a phone
 * transfer model, go back, done, or cancel. Only Error and NavigateToConfirmation carry data.
 */
package app.navigation22

import blik2.BlikConfirmPhoneTransferNumberModel
import com.calnono.one.domain.error.GlobalErrorType

sealed class NavigationEvent {
    data class Error(val errorType: GlobalErrorType) : NavigationEvent()

    object Close : NavigationEvent()

    data class NavigateToConfirmation(
        val model: BlikConfirmPhoneTransferNumberModel,
    ) : NavigationEvent()

    object GoBack : NavigationEvent()

    object Done : NavigationEvent()

    object Cancel : NavigationEvent()
}
