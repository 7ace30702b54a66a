/*
 * Drives the phone-transfer summary screen by turning UI clicks into BlikSettingsEvent values,
 * some of them only after a use case has run. UI state lives in a MutableStateFlow exposed
 * read-only as state, and one-off events go through a Channel exposed as events. safePrepare turns
 * a use case into a Flow that is collected in viewModelScope, so every collection this class
 * starts is cancelled when the view model is cleared. The share-transfer path branches on the
 * Android version and, on success, pairs the customer's full name with the configured currency
 * model.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerFullNameUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import device.capability.DeviceCapabilityChecker
import injection.config.AppScope
import blik.settings.events.BlikSettingsEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2
import blik.transfer.summary.CyveRenSummaryViewState

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope, so it is bound without a
 * hand-written module.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class CyveRenSummaryViewModel @Inject constructor(
    private val coreConfig: CurrencyFormatOptions,
    private val versionsManager: DeviceCapabilityChecker,
    private val fetchCustomerFullNameUseCase: FetchCustomerFullNameUseCase,
    private val fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    private val mutableState = MutableStateFlow(CyveRenSummaryViewState.Idle)
    val state: StateFlow<CyveRenSummaryViewState> = mutableState
    /**
     * A Channel created without a capacity is a rendezvous channel: send suspends until a
     * collector of events takes the value, and through receiveAsFlow each event reaches only one
     * collector.
     */
    private val eventChannel = Channel<BlikSettingsEvent>()

    val events: Flow<BlikSettingsEvent> = eventChannel.receiveAsFlow()

    /**
     * Launches a separate coroutine for each event, so click handlers return at once even when
     * send has to wait for a collector.
     */
    private fun sendEvent(event: BlikSettingsEvent) = viewModelScope.launch {
        eventChannel.send(event)
    }

    private fun sendShareTransferDataForRecipientEvent() {
        // onStart sets loading to true before the first emission; the catch block clears it only
        // when the upstream throws, and a Success or Failure result leaves loading unchanged.
        safePrepare(fetchCustomerFullNameUseCase, Unit).onStart {
            mutableState.update {
                it.copy(loading = true)
            }
        }.onEach {
            if (it is Result2.Success) {
                sendEvent(BlikSettingsEvent.ShareTransferDataForRecipient(coreConfig.currencyModel, it.data))
            }
            if (it is Result2.Failure) {
                // Failure sends directly from inside onEach, so this collection suspends until the
                // error event is received, whereas Success goes through sendEvent in its own
                // coroutine.
                eventChannel.send(
                    BlikSettingsEvent.Error(GlobalErrorType.GENERIC_ERROR)
                )
            }
        }.catch {
            mutableState.update {
                it.copy(loading = false)
            }

        }.launchIn(viewModelScope)
    }

    fun onShareClick() {
        sendEvent(BlikSettingsEvent.ActivateSelected)
    }

    fun onGiveFeedbackClick() {
        // Each emission of the customer-type use case is forwarded as it arrives and produces one
        // NavigateToZenredex event; no loading state is touched on this path.
        safePrepare(fetchCustomerTypeUseCase).onEach { customerType ->
            sendEvent(BlikSettingsEvent.NavigateToZenredex(customerType))
        }.launchIn(viewModelScope)
    }

    fun onCloseClick() {
        sendEvent(BlikSettingsEvent.DeactivateSelected)
    }

    fun onShareTransferDataClick() {
        // On Android Q or later the full name is fetched and shared; on older versions no use case
        // runs and a Retry event is sent instead.
        if (versionsManager.isAndroidQOrLater()) {
            sendShareTransferDataForRecipientEvent()
        } else {
            sendEvent(BlikSettingsEvent.Retry)
        }
    }

    /**
     * Skips the version check and always starts a new fetch; each call launches its own
     * collection, so repeated clicks can run several fetches at once.
     */
    fun onRetryClick() {
        sendShareTransferDataForRecipientEvent()
    }

    fun onErrorAcceptClick() {
        sendEvent(BlikSettingsEvent.Refresh)
    }
}
