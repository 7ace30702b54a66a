/*
 * Turns the PIN typed so far into button visibility: each input yields one LoginPin, with OK shown
 * only at exactly full length and Delete shown whenever anything is entered.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginPinUseCase(
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, LoginPinUseCase.LoginPin>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<LoginPinUseCase.LoginPin> = flow {
        emit(buildPinState(input))
    }

    /**
     * For example, "12" gives OK false and Delete true, "1234" gives both true, "" gives both
     * false, and "12345" hides OK again.
     */
    private fun buildPinState(pinEntered: String) =
        LoginPin(
            showButtonOK = pinEntered.length == CLIENT_PIN_LENGTH,
            showButtonDelete = pinEntered.isNotEmpty()
        )

    data class LoginPin(
        val showButtonOK: Boolean,
        val showButtonDelete: Boolean
    )

    companion object {
        const val CLIENT_PIN_LENGTH = 4
    }
}
