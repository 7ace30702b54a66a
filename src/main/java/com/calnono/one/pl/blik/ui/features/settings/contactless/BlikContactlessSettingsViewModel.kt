/*
 * Backs the BLIK contactless settings screen: it holds screen state in a StateFlow and sends
 * one-off effects through a channel that the UI collects as events. onInit copies the current
 * contactless state into the toggle fields. toggleBlikContactless either changes the activation
 * state directly or, when enabling without completed SCA, asks confirmActivationUseCase for data
 * and emits NavigateToSca. Each use case is run through safePrepare, which comes from the
 * delegated SafeFlowUseCaseDelegate, and is collected in viewModelScope, so collection stops when
 * the ViewModel is cleared.
 */
package com.calnono.one.pl.blik.ui.features.settings.contactless

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikContactlessActivationStateUseCase
import com.calnono.one.pl.blik.domain.usecase.GetBlikContactlessStateUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ConfirmBlikContactlessActivationUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BlikContactlessSettingsViewModel(
    private val stateUseCase: GetBlikContactlessStateUseCase,
    private val confirmActivationUseCase: ConfirmBlikContactlessActivationUseCase,
    private val changeActivationStateUseCase: ChangeBlikContactlessActivationStateUseCase,
    private val delegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    /**
     * Starts from DEFAULT and is changed only through update, so each change copies the current
     * state.
     */
    private val mutableState = MutableStateFlow(BlikContactlessSettingsViewState.DEFAULT)
    val state: StateFlow<BlikContactlessSettingsViewState> = mutableState

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes it, and each
     * effect reaches only one collector.
     */
    private val eventChannel = Channel<ContactlessSettingsEffect>()
    val events = eventChannel.receiveAsFlow()

    fun onInit() {
        stateUseCase.safePrepare(Unit)
            .onEach { state ->
                mutableState.update {
                    // toggleEnabled comes from isSelected and toggleChecked comes from isEnabled;
                    // the loading flag is left unchanged.
                    it.copy(
                        toggleEnabled = state.isSelected,
                        toggleChecked = state.isEnabled
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun toggleBlikContactless(enabled: Boolean, withSca: Boolean = false) {
        // Enabling without a completed SCA goes through the confirmation flow first
        if (enabled && !withSca) {
            // Nothing else runs on this path, so toggleChecked only changes through a later call
            // that reports success.
            confirmBlikContactlessActivation()
            return
        }

        // Example: calling toggleBlikContactless(false) comes here, sets loading to true, and on
        // Success sets toggleChecked to false and sends ActivationDisabled.
        changeActivationStateUseCase.safePrepare(enabled)
            .onStart { mutableState.update { it.copy(loading = true) } }
            .onEach { result ->
                if (result is Result2.Success) {
                    // toggleChecked changes only on Success, so a Failure leaves the switch where
                    // it was.
                    mutableState.update { it.copy(toggleChecked = enabled) }
                    if(enabled) eventChannel.send(ContactlessSettingsEffect.ActivationEnabled)
                    else eventChannel.send(ContactlessSettingsEffect.ActivationDisabled)
                }
                if (result is Result2.Failure) {
                    eventChannel.send(ContactlessSettingsEffect.ShowError)
                }
            }.onCompletion {
                // onCompletion runs when the flow finishes, whether it ends normally or with an
                // error, so loading is cleared in both cases.
                mutableState.update { it.copy(loading = false) }
            }.catch { }.launchIn(viewModelScope)
    }

    fun unregisterBlikContactless() {
        // send is a suspend function, so a coroutine is needed to call it from this non-suspending
        // method.
        viewModelScope.launch {
            eventChannel.send(ContactlessSettingsEffect.Unregistered)
        }
    }

    private fun confirmBlikContactlessActivation() {
        confirmActivationUseCase.safePrepare(Unit)
            .onStart { mutableState.update { it.copy(loading = true) } }
            .onEach { result ->
                if (result is Result2.Success) eventChannel.send(
                    ContactlessSettingsEffect.NavigateToSca(result.data)
                )
                // Sets loading to true when it starts; here loading is reset only inside catch.
                if (result is Result2.Failure) eventChannel.send(ContactlessSettingsEffect.ShowError)
            }.catch {
                mutableState.update { it.copy(loading = false) }
            }.launchIn(viewModelScope)
    }
}
