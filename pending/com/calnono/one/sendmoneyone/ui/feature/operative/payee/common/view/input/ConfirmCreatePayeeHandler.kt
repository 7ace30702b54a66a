/*
 * Turns the outcome of the payee-creation SCA request into one view event on the view model's
 * event stream. Success keeps the returned scenario in the shared wrapper and emits the save-done
 * event with it. Failure emits a save-error event with the message of a general error, or a
 * duplicated-payee event for any other error kind.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

import com.calnono.one.domain.model.sca.ScaScenarioModel
import app.errors2.ApiError
import app.core.result.Result2
import app.sca.otp.PayeeOperativeInfoWrapper

internal class ConfirmCreatePayeeHandler(
    private val wrapper: PayeeOperativeInfoWrapper,
    private val model: PayeeOneInputViewModel
) {

    suspend operator fun invoke(scaScenarioResult: Result2<ScaScenarioModel, ApiError>) {
        when (scaScenarioResult) {
            is Result2.Success -> {
                val scenario = scaScenarioResult.data
                // Set before emitting, so the wrapper already holds the scenario when the
                // save-done event goes out.
                wrapper.scaScenario = scenario
                model.getMutableEvents().emit(PayeeOneInputViewModel.ViewEvent.OnSaveDoneEvent(scenario))
            }

            is Result2.Failure -> {
                when (val error = scaScenarioResult.error) {
                    is ApiError.GeneralError -> model.getMutableEvents().emit(
                        PayeeOneInputViewModel.ViewEvent.OnSaveErrorEvent(error.message)
                    )

                    else -> model.getMutableEvents().emit(
                        PayeeOneInputViewModel.ViewEvent.DuplicatedPayeeErrorEvent(error)
                    )
                }
            }
        }
    }
}
