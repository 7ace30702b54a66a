/*
 * Backs the BLIK other-settings screen: onInit loads the settings, and the user can then switch
 * micro payments and details visibility or open alias editing. Each operation is a flow built with
 * safePrepare from the delegated SafeFlowUseCaseDelegate. The flow sets loading on start, handles
 * a Success or Failure result and clears loading on completion, running in viewModelScope. Screen
 * data lives in one StateFlow, while one-off navigation and dialog actions go through a channel
 * exposed as events. onInit should finish before onEditClick, because the label sent there comes
 * from the loaded settings.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik2.BlikOtherSettingsModel
import injection.config.AppScope
import analytics2.AnalyticsTracker
import app.core.result.Result2 as Result
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.tagging.settings.BlikOtherSettingsTag.Home
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikMicroPaymentUseCase
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikTransactionPinVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikMicroPaymentChangeUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikOtherSettingsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Anvil contributes this class into the ViewModel multibinding of AppScope, so it is created
 * through that graph rather than directly.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
internal class BlikOtherSettingsViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val fetchSettingsUseCase: FetchBlikOtherSettingsUseCase,
    private val confirmMicroPaymentChangeUseCase: ConfirmBlikMicroPaymentChangeUseCase,
    private val changeTransactionPinVisibilityUseCase: ChangeBlikTransactionPinVisibilityUseCase,
    private val changeMicroPaymentUseCase: ChangeBlikMicroPaymentUseCase,
    private val trackerManager: AnalyticsTracker
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    private val mutableState = MutableStateFlow(BlikOtherSettingsViewState.initialState)
    /**
     * The same flow is exposed under the read-only StateFlow type, so only this class can change
     * the state.
     */
    val state: StateFlow<BlikOtherSettingsViewState> = mutableState

    private val eventChannel = Channel<BlikOtherSettingsAction>()
    /**
     * receiveAsFlow hands each action to exactly one collector, and an action is not replayed to
     * later collectors.
     */
    val events: Flow<BlikOtherSettingsAction> = eventChannel.receiveAsFlow()

    fun onEditClick() {
        trackerManager.trackEvent(
            Home.HOME.screenName,
            Home.Event.CLICK_EDIT.eventName
        )
        // The label is whatever updateSettings last stored, or the initial state's value if
        // loading has not succeeded.
        sendEvent(BlikOtherSettingsAction.GoToCustomerAliasChange(state.value.customerLabel))
    }

    fun onDetailsVisibilitySwitchChange(checked: Boolean) {
        trackerManager.trackEvent(
            Home.HOME.screenName,
            when (checked) {
                true -> Home.Event.SELECT_WITH_LOGIN.eventName
                false -> Home.Event.SELECT_WITHOUT_LOGIN.eventName
            }
        )
        // If the error is dismissed, the switch goes back to !checked. For example, turning it on
        // with checked = true and dismissing leaves detailsVisibilityChecked false.
        changeTransactionPinVisibilityUseCase.safePrepare(checked, dismissAction = { revertDetailsVisibility(checked) })
            .onStart {
                mutableState.update { state ->
                    state.copy(loading = true)
                }
            }
            .onEach { result ->
                val isSuccess = result is Result.Success
                when (result) {
                    is Result.Success -> {
                        sendEvent(BlikOtherSettingsAction.Dismiss)
                    }
                    is Result.Failure -> sendEvent(BlikOtherSettingsAction.Retry)
                }
                // On success the switch keeps the requested value. On failure it returns to the
                // old one, so a failed attempt to turn it on (true) ends with false.
                mutableState.update { state ->
                    state.copy(
                        detailsVisibilityChecked = if (isSuccess) checked else !checked
                    )
                }
            }
            .onCompletion {
                mutableState.update { state ->
                    state.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Calls the change use case with true directly, skipping the confirmation step that
     * onMicroPaymentChange runs when the switch is turned on.
     */
    fun enableMicroPayment() = changeMicroPaymentStatus(enable = true)

    fun onInit() {
        // Dismissing the load error leaves the screen through NavigateBack, because there is no
        // data to show.
        fetchSettingsUseCase.safePrepare(dismissAction = ::onInitDismissed)
            .onStart {
                mutableState.update { state ->
                    state.copy(loading = true)
                }
            }
            .onEach { result ->
                if (result is Result.Success) updateSettings(result.data)
                if (result is Result.Failure) sendEvent(BlikOtherSettingsAction.Retry)
            }
            .onCompletion {
                mutableState.update { state ->
                    state.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onMicroPaymentChange(checked: Boolean) {
        // Turning the switch off changes the status at once. Turning it on only starts
        // confirmation, and Success data is passed on as NavigateToSca.
        if (!checked) changeMicroPaymentStatus(enable = false)
        else confirmMicroPaymentChangeUseCase.safePrepare()
            .onStart {
                mutableState.update { state ->
                    state.copy(loading = true)
                }
            }
            .onEach { result ->
                if (result is Result.Success)
                    // Sending here, rather than through sendEvent, suspends the flow until the
                    // action is received. Loading therefore stays true until then.
                    eventChannel.send(
                        BlikOtherSettingsAction.NavigateToSca(result.data)
                    )
                if (result is Result.Failure)
                    eventChannel.send(BlikOtherSettingsAction.Retry)
            }
            .onCompletion {
                mutableState.update { state ->
                    state.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun changeMicroPaymentStatus(enable: Boolean) {
        // Uses the same revert-on-dismiss pattern as the details switch, restoring !enable.
        changeMicroPaymentUseCase.safePrepare(enable, dismissAction = { revertMicroPaymentStatus(enable) })
            .onStart {
                mutableState.update { state ->
                    state.copy(loading = true)
                }
            }
            .onEach { result ->
                val isSuccess = result is Result.Success
                when (result) {
                    is Result.Success -> sendEvent(BlikOtherSettingsAction.Confirm)
                    is Result.Failure -> sendEvent(BlikOtherSettingsAction.Retry)
                }
                // For example, a failed request with enable = false leaves microPaymentChecked
                // true.
                mutableState.update { state ->
                    state.copy(
                        microPaymentChecked = if (isSuccess) enable else !enable
                    )
                }
            }
            .onCompletion {
                mutableState.update { state ->
                    state.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onInitDismissed() = sendEvent(BlikOtherSettingsAction.NavigateBack)

    private fun sendEvent(event: BlikOtherSettingsAction) {
        // The send is launched in its own coroutine so non-suspending callers return at once. With
        // the default rendezvous Channel, the send waits until a collector takes the action.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    // Puts the switch back to its previous position when the error is dismissed
    private fun revertMicroPaymentStatus(checked: Boolean) =
        mutableState.update { it.copy(microPaymentChecked = checked.not()) }

    // Puts the switch back to its previous position when the error is dismissed
    private fun revertDetailsVisibility(checked: Boolean) =
        mutableState.update { it.copy(detailsVisibilityChecked = checked.not()) }

    private fun updateSettings(settingsModel: BlikOtherSettingsModel) {
        // dataLoaded becomes true only here, after a successful fetch. All three screen values are
        // replaced in one update.
        mutableState.update {
            it.copy(
                dataLoaded = true,
                microPaymentChecked = settingsModel.microPaymentLimitEnabled,
                detailsVisibilityChecked = settingsModel.detailsVisibilityChecked,
                customerLabel = settingsModel.customerLabel
            )
        }
    }
}
