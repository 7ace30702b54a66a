/*
 * Loads the access type and hands it to the UI. The value comes from the use case's safePrepare
 * flow, provided through the delegated SafeFlowUseCaseDelegate, and each non-null result goes out
 * as UiState.Success through an unbuffered channel. The UI starts loading with getAccessType and
 * receives results by collecting getUiState. Collection runs in viewModelScope and is cancelled
 * with it.
 */
package com.calnono.one.pl.gartavo.ui.features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.common.GartaVoAccessType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GartaVoContainerViewModel(
    private val getGartaVoAccessTypeUseCase: GetAccessTypeUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class UiState {
        data class Success(
            val gartaVoAccessType: GartaVoAccessType
        ) : UiState()
    }

    // A rendezvous channel has no buffer, so send suspends the loading coroutine until a collector
    // of getUiState takes the value. Without a collector, loading waits at the first result.
    private val eventChannel = Channel<UiState>(Channel.RENDEZVOUS)
    // receiveAsFlow shares one channel, so if several collectors are active, each UiState goes to
    // only one of them.
    private val uiState = eventChannel.receiveAsFlow()

    // Each call starts a new collection in viewModelScope. Null results are skipped, and a
    // non-null value that is not a GartaVoAccessType throws ClassCastException.
    fun getAccessType() = getGartaVoAccessTypeUseCase.safePrepare(Unit).onEach {
        it?.let {
            val gartaVoAccessType = it as GartaVoAccessType
            eventChannel.send(UiState.Success(gartaVoAccessType))
        }
    }.launchIn(viewModelScope)

    fun getUiState() = uiState

    companion object
}
