/*
 * View model for the deprecated-app-update flow. It exposes a state that starts as Idle and
 * becomes NoUpdate, plus a stream of one-time events asking the UI to open the store page.
 * showNoUpdate and hideUpdateDialog only change the state; startAppUpdate only emits an event.
 */
package com.calnono.one.pl.login.ui.features.deprecated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class DeprecatedVersionViewModel : ViewModel() {

    companion object

    private val stateFlow: MutableStateFlow<UpdateState> = MutableStateFlow(UpdateState.Idle)

    val state: StateFlow<UpdateState> = stateFlow

    /**
     * Channel() has rendezvous capacity, so send suspends until a collector of events takes the
     * item. receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<OpenGooglePlayStoreAppEvent>()

    val events: Flow<OpenGooglePlayStoreAppEvent> = eventChannel.receiveAsFlow()

    fun showNoUpdate(closeApp: Boolean) {
        stateFlow.value = UpdateState.NoUpdate(closeApp = closeApp)
    }

    fun hideUpdateDialog() {
        // Hiding the dialog is the same as showNoUpdate(false), so it never asks to close the app.
        stateFlow.value = UpdateState.NoUpdate(closeApp = false)
    }

    fun startAppUpdate() {
        // send is launched in viewModelScope. If nobody collects before the view model is cleared,
        // the pending event is dropped with the cancelled coroutine.
        viewModelScope.launch {
            eventChannel.send(
                OpenGooglePlayStoreAppEvent(
                    packageName = "pl.britero.britero24",
                ),
            )
        }
    }

    sealed class UpdateState {
        object Idle : UpdateState()
        data class NoUpdate(val closeApp: Boolean) : UpdateState()
    }

    data class OpenGooglePlayStoreAppEvent(val packageName: String)
}
