/*
 * Drives a screen for editing a customer label: it validates typed text, enables saving only for a
 * valid changed label, runs the change use case and reports outcomes as one-shot events. Screen
 * state lives in LiveData, while navigation and error outcomes go through a channel-backed flow.
 * setCustomerLabel should run first so that originalLabel holds the baseline for later change
 * checks.
 */
package com.calnono.one.pl.blik.ui.features.settings.other.customeralias

import analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.tagging.settings.BlikOtherSettingsTag.ChangeLabel
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikPspAliasLabelUseCase
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import util.extensions.logTag
import java.util.regex.Pattern
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.logAny

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class BlikOtherCustomerAliasViewModel constructor(
    private val changeLabelUseCase: ChangeBlikPspAliasLabelUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val trackerManager: AnalyticsTracker
) : ViewModel() {

    private val mutableState: MutableLiveData<BlikOtherCustomerAliasViewState> = MutableLiveData(BlikOtherCustomerAliasViewState.initialState)
    val state: LiveData<BlikOtherCustomerAliasViewState> = mutableState

    /**
     * Default rendezvous channel; receiveAsFlow hands each event to a single collector, so an
     * event is consumed once and is not replayed to a later collector.
     */
    private val eventChannel = Channel<CustomerAliasState>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Starts empty, so until setCustomerLabel runs, any non-empty label counts as changed.
     */
    private var originalLabel: String = ""

    fun onBackClick() { sendLabelEvent() }

    fun onCloseClick() { sendLabelEvent() }

    private fun sendLabelEvent() {
        val currentState = state.value ?: return
        sendEvent(
            when {
                isLabelChanged(currentState.customerLabel) -> CustomerAliasState.Success
                else -> CustomerAliasState.Idle
            }
        )
    }

    private fun isLabelChanged(customerLabel: String?) = originalLabel != customerLabel

    private fun isLabelCorrect(labelValidationState: LabelValidationState) =
            labelValidationState == LabelValidationState.CORRECT

    private fun sendEvent(event: CustomerAliasState) {
        // send suspends until a collector receives the event, so it runs in its own coroutine; a
        // send still pending is dropped when viewModelScope is cancelled.
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * Checks run in order, so a whitespace-only label reports EMPTY_VALUE even though spaces pass
     * the character pattern, and an over-long label that also has forbidden characters reports
     * TOO_LONG_VALUE.
     */
    private fun validateLabel(label: String) = when {
        label.isBlank() -> LabelValidationState.EMPTY_VALUE
        !(label.length <= ALLOWED_LABEL_LENGTH) -> LabelValidationState.TOO_LONG_VALUE
        !Pattern.matches(ALLOWED_CHARACTERS, label) -> LabelValidationState.FORBIDDEN_CHARACTERS
        else -> LabelValidationState.CORRECT
    }

    fun onLabelChanged(label: String) {
        val labelValidationState = validateLabel(label)
        // Example: with originalLabel "Home", typing "Home" keeps save disabled, "Home 2" enables
        // it, and "Home!" gives FORBIDDEN_CHARACTERS and disables it.
        mutableState.value = mutableState.value?.copy(
            customerLabel = label,
            saveButtonEnabled = isLabelCorrect(labelValidationState) && isLabelChanged(label),
            labelValidationState = labelValidationState
        )
    }

    fun onSaveClick() {
        trackerManager.trackEvent(ChangeLabel.CHANGE_LABEL.screenName, ChangeLabel.Event.FILL_LABEL.eventName)
        // If state has no value, only the tracking call above happens. Loading is set on start and
        // cleared in onCompletion, which also runs after an error or a cancellation.
        state.value?.customerLabel?.let { label ->
            changeLabelUseCase.prepare(label)
                .onStart { mutableState.value = mutableState.value?.copy(loading = true) }
                .onEach { result ->
                    result.onSuccess {
                        sendEvent(CustomerAliasState.Loading)
                    }
                    // Failures wrapped in the emitted Result become a generic error, while
                    // exceptions thrown by the flow reach catch below and are mapped by
                    // errorMapper.
                    result.onFailure {
                        sendEvent(CustomerAliasState.ShowError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
                .catch {
                    logAny(logTag(), it)
                    sendEvent(CustomerAliasState.ShowError(errorMapper.map(it)))
                }
                .onCompletion { mutableState.value = mutableState.value?.copy(loading = false) }
                .launchIn(viewModelScope)
        }
    }

    fun setCustomerLabel(customerLabel: String?) {
        // A null label is ignored; saveButtonEnabled keeps its old value, since only
        // onLabelChanged recomputes it.
        customerLabel?.let {
            originalLabel = customerLabel
            mutableState.value = mutableState.value?.copy(
                customerLabel = customerLabel,
                labelValidationState = validateLabel(customerLabel)
            )
        }
    }

    private companion object {
        /**
         * Maximum label length in characters: a 20-character label passes, and a 21-character one
         * is TOO_LONG_VALUE.
         */
        private const val ALLOWED_LABEL_LENGTH = 20

        // Digits, Latin letters including Polish diacritics, and basic punctuation.
        private const val ALLOWED_CHARACTERS =
            "[0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:; ,]*"
    }
}
