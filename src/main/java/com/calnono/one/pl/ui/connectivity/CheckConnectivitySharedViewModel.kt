/*
 * Runs the connectivity check use case through the delegate's safePrepare and turns each boolean
 * it emits into a one-shot event for a UI collector. True becomes ConnectivityAvailable and false
 * becomes ShowNoConnectivityInfo. onConnectivityRestored sends ConnectivityAvailable without
 * running a check.
 */
package com.calnono.one.pl.ui.connectivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
import javax.inject.Inject

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CheckConnectivitySharedViewModel @Inject constructor(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val checkConnectivityUseCase: CheckConnectivityUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class ConnectivityEvent {
        data object ShowNoConnectivityInfo : ConnectivityEvent()
        data object ConnectivityAvailable : ConnectivityEvent()
    }

    /**
     * With no capacity argument this is a rendezvous channel, so each send suspends until a
     * collector of events receives it.
     */
    private val eventChannel = Channel<ConnectivityEvent>()
    /**
     * With receiveAsFlow, each event goes to only one of the active collectors.
     */
    val events = eventChannel.receiveAsFlow()


    fun checkConnectivity() {
        // Each call starts a new collection in viewModelScope, so repeated calls can have several
        // checks in flight. That collection is cancelled when the view model is cleared.
        safePrepare(checkConnectivityUseCase)
            .onEach { isConnected ->
                if (isConnected) {
                    eventChannel.send(ConnectivityEvent.ConnectivityAvailable)
                } else {
                    eventChannel.send(ConnectivityEvent.ShowNoConnectivityInfo)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onConnectivityRestored() {
        viewModelScope.launch {
            eventChannel.send(ConnectivityEvent.ConnectivityAvailable)
        }
    }
}
