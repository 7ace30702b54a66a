/*
 * Sends one-shot UI events for the success screen through a channel that the screen reads as a
 * flow. checkIfLocalBiometricIsActive sends a biometrics-failed event only when the biometrics use
 * case emits false. onContinueClick sends either a navigate event or a no-connectivity error,
 * depending on each value from the connectivity check. Both methods collect in viewModelScope, so
 * their work stops when the view model is cleared.
 */
package com.calnono.one.pl.gartavo.ui.features.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(boundType = ViewModel::class, scope = injection.config.AppScope::class)
class GartaVoSuccessViewModel(
    private val getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    private val checkConnectivityUseCase: CheckConnectivityUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Channel() with no capacity is a rendezvous channel: send suspends until the screen collects
     * the event, and receiveAsFlow hands each event to only one collector.
     */
    private val uiEventChannel = Channel<UiEvent>()
    val uiEvents = uiEventChannel.receiveAsFlow()

    /**
     * Emissions of true send nothing, so the screen hears from this call only on failure.
     */
    fun checkIfLocalBiometricIsActive() {
        getIsBiometricsActiveUseCase.prepare(Unit)
            .onEach { success ->
                if (!success) {
                    uiEventChannel.send(element = UiEvent.DisplayBiometricsFailedToActivateInfo)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Returns the launched Job so the caller can cancel it. Each call starts a new collection, so
     * two quick taps can send two events.
     */
    fun onContinueClick(): Job =
        checkConnectivityUseCase.safePrepare()
            .onEach { hasConnection ->
                if (hasConnection) uiEventChannel.send(element = UiEvent.NavigateToGP)
                else uiEventChannel.send(element = UiEvent.DisplayNoConnectivityError)
            }.launchIn(viewModelScope)

    sealed class UiEvent {
        data object DisplayBiometricsFailedToActivateInfo : UiEvent()
        data object DisplayNoConnectivityError : UiEvent()

        data object NavigateToGP : UiEvent()
    }
}
