/*
 * Runs the BLIK check details screen by keeping the shown check as a CheckStatus LiveData and
 * sending one-off UI events through a channel exposed as a Flow. The host passes a check in
 * through updateCheck, and the back, send, delete and screen-tracking handlers read that state to
 * choose analytics tags and event payloads. Deleting collects the delete use case's flow in
 * viewModelScope, sending Loading first and then HideLoading followed by Dismiss or ShowError.
 * Until updateCheck runs, the state is NoCheck: delete and send do nothing, and back navigates
 * without tracking.
 */
package com.calnono.one.pl.blik.ui.features.checks.details

import analytics2.AnalyticsTracker
import app.blik3.BlikCheck
import app.cards.check.CheckStatus
import app.core.result.Result2 as Result
import app.logging4.Logger2 as Logger
import injection.config.AppScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.tagging.checks.BlikChecksTag
import com.calnono.one.pl.blik.domain.usecase.DeleteBlikCheckUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class BlikCheckDetailsViewModel(
    private val deleteCheckUseCase: DeleteBlikCheckUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val trackerManager: AnalyticsTracker
) : ViewModel() {
    /**
     * Starts as NoCheck, so every handler that checks for Active or Archival finds neither until
     * updateCheck is called.
     */
    private val state: MutableLiveData<CheckStatus> = MutableLiveData(CheckStatus.NoCheck)
    val uiState: LiveData<CheckStatus>
        get() = state

    /**
     * Channel() with no arguments is a rendezvous channel, so each send waits until a collector
     * receives the event. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel: Channel<Event> = Channel()
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    private fun deleteCheck(checkId: Int) {
        // onStart sends Loading before the use case emits anything, so the spinner shows even if
        // the first result comes back at once.
        deleteCheckUseCase.prepare(checkId)
            .onStart { sendEvent(Event.Loading) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // Loading is hidden before Dismiss is sent, so the screen closes without a
                        // spinner still pending.
                        sendEvent(Event.HideLoading)
                        sendEvent(Event.Dismiss)
                    }

                    is Result.Failure -> {
                        sendEvent(Event.HideLoading)
                        // Every Failure result maps to GENERIC_ERROR. Only exceptions thrown into
                        // catch below go through globalErrorMapper.
                        sendEvent(Event.ShowError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .catch {
                // catch handles exceptions from the use case flow and from onEach above. It logs
                // the exception, hides loading and reports the mapped error type.
                Logger.logAny(logTag(), it)
                sendEvent(Event.HideLoading)
                val error = globalErrorMapper.map(it)
                sendEvent(Event.ShowError(error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each event is sent from its own coroutine, so callers never suspend. Because the channel has
     * no buffer, each coroutine waits there until the UI collects the event.
     */
    private fun sendEvent(event: Event) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun onBackClicked() {
        // The back tap is tracked under the active or the archival screen name. With NoCheck it is
        // not tracked, but NavigateBack is still sent.
        when (uiState.value) {
            is CheckStatus.Active -> trackerManager.trackEvent(
                BlikChecksTag.DetailActual.DETAIL_ACTUAL.screenName,
                BlikChecksTag.DetailActual.Event.CLICK_BACK.eventName
            )
            is CheckStatus.Archival -> trackerManager.trackEvent(
                BlikChecksTag.DetailArchival.DETAIL_ARCHIVAL.screenName,
                BlikChecksTag.DetailArchival.Event.CLICK_BACK.eventName
            )
            else -> Unit
        }
        sendEvent(Event.NavigateBack)
    }

    fun onDeleteClicked() {
        // The delete tap is always tracked under the active-details screen name, whatever the
        // current status.
        trackerManager.trackEvent(
            BlikChecksTag.DetailActual.DETAIL_ACTUAL.screenName,
            BlikChecksTag.DetailActual.Event.CLICK_DELETE.eventName
        )
        sendEvent(Event.DeleteCheck)
    }

    fun onDeleteConfirmed() {
        trackerManager.trackEvent(
            BlikChecksTag.DeleteHome.DELETE_HOME.screenName,
            BlikChecksTag.DeleteHome.Event.CLICK_YES.eventName
        )
        // Only an Active check has its id read. For Archival or NoCheck the confirmation is
        // tracked, but nothing is deleted.
        val checkId = (uiState.value as? CheckStatus.Active)?.activeCheck?.id
        checkId?.also { deleteCheck(it) }
    }

    fun trackScreen() {
        when (uiState.value) {
            is CheckStatus.Active -> trackerManager.trackScreen(BlikChecksTag.DetailActual.DETAIL_ACTUAL.screenName)
            is CheckStatus.Archival -> trackerManager.trackScreen(BlikChecksTag.DetailArchival.DETAIL_ARCHIVAL.screenName)
            else -> Unit
        }
    }

    fun onSendClicked() {
        // Sharing needs an Active check with a non-null number. Otherwise neither tracking nor
        // ShareCheck happens.
        val checkNumber = (uiState.value as? CheckStatus.Active)?.activeCheck?.number
        checkNumber?.also {
            trackerManager.trackEvent(
                BlikChecksTag.DetailActual.DETAIL_ACTUAL.screenName,
                BlikChecksTag.DetailActual.Event.CLICK_SEND.eventName
            )
            sendEvent(Event.ShareCheck(checkNumber))
        }
    }

    fun updateCheck(checkModel: BlikCheck) {
        // Each BlikCheck subtype gets the matching CheckStatus. Setting state.value is a LiveData
        // setValue, so this must run on the main thread.
        when(checkModel) {
            is BlikCheck.ActiveBlikCheck -> state.value = CheckStatus.Active(checkModel)
            is BlikCheck.ArchivalBlikCheck -> state.value = CheckStatus.Archival(checkModel)
        }
    }

    /**
     * One-off UI commands sent through events. Loading and HideLoading come in pairs around a
     * delete.
     */
    sealed class Event {

        object DeleteCheck : Event()

        object HideLoading : Event()

        object Loading : Event()

        data class ShareCheck(val checkNumber: String) : Event()

        data class ShowError(val error: GlobalErrorType) : Event()

        object Dismiss : Event()

        object NavigateBack : Event()

    }

}
