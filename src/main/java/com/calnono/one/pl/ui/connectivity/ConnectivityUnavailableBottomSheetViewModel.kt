/*
 * Rechecks connectivity for the bottom sheet and turns the result into events on a rendezvous
 * channel exposed as a flow. No connection gives CollapseAndExpandBottomSheet. A connection gives
 * ConnectivityRestored and then CloseBottomSheet.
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
import injection.config.AppScope
import javax.inject.Inject

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class ConnectivityUnavailableBottomSheetViewModel @Inject constructor(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val checkConnectivityUseCase: CheckConnectivityUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class BottomSheetEvent {
        data object ConnectivityRestored : BottomSheetEvent()
        data object CloseBottomSheet : BottomSheetEvent()
        data object CollapseAndExpandBottomSheet : BottomSheetEvent()
    }

    private val eventChannel = Channel<BottomSheetEvent>()
    val events = eventChannel.receiveAsFlow()

    fun refreshConnectivity() {
        // Each call starts a new collection in viewModelScope. Each send suspends until the UI
        // receives the event, so events stay in the order they were sent.
        safePrepare(checkConnectivityUseCase)
            .onEach { isConnected ->
                if (!isConnected) {
                    eventChannel.send(BottomSheetEvent.CollapseAndExpandBottomSheet)
                } else {
                    eventChannel.send(BottomSheetEvent.ConnectivityRestored)
                    // This is sent only after ConnectivityRestored has been received. A collector
                    // therefore handles the restored event before it is asked to close the sheet.
                    eventChannel.send(BottomSheetEvent.CloseBottomSheet)
                }
            }
            .launchIn(viewModelScope)
    }
}
