/*
 * Turns a request to enable or disable a payment method into a single Result emitted from a cold
 * flow. For PaymentMethodModel.Blik, the flag picks a PelmeVoStateSource call, and its outcome is
 * reduced to success or ContactlessAction.Activate. For GooglePayMethod, no repository is touched
 * and the flow fails with ContactlessAction.Deactivate.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2 as Result
import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import contactless.state.ContactlessAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToggleDefaultPaymentMethodUseCase(
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<ToggleDefaultPaymentMethodUseCase.Input, Result<Unit, ContactlessAction>>(
    dispatcherProvider = dispatcherProvider,
) {

    data class Input(
        val paymentMethodModel: PaymentMethodModel,
        val isEnabled: Boolean,
    )

    override fun prepareFlow(input: Input): Flow<Result<Unit, ContactlessAction>> {
        /**
         * The when has no else branch, so adding a PaymentMethodModel subtype requires a new
         * branch here.
         */
        return when (input.paymentMethodModel) {
            is PaymentMethodModel.Blik -> flow {
                // The repository call runs only when the flow is collected, not when prepareFlow
                // returns.
                emit(updateEnabledState(input.isEnabled))
            }

            is PaymentMethodModel.GooglePayMethod -> flow {
                emit(Result.Failure(ContactlessAction.Deactivate))
            }
        }
    }

    private fun updateEnabledState(enabled: Boolean): Result<Unit, ContactlessAction> {
        // For example, isEnabled = true calls loadPelmeVoStatus, and false calls refreshPelmeVo.
        val result = when (enabled) {
            true -> blikContactlessStateRepository.loadPelmeVoStatus()
            false -> blikContactlessStateRepository.refreshPelmeVo()
        }

        // The repository's error is not passed on; every failure becomes the same action.
        return when (result) {
            is Result.Success -> Result.Success(result.data)
            is Result.Failure -> Result.Failure(ContactlessAction.Activate)
        }
    }
}
