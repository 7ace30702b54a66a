/*
 * Loads scheduled transfers and reports the outcome as one-shot events. loadTransfers runs the use
 * case through the safePrepare wrapper. On success it stores the list in transfers and then sends
 * Loaded; on failure it sends InitializedWithError with the generic error type. The wrapper's
 * dismiss action sends Dismiss. Observers collect eventFlow and read transfers after Loaded
 * arrives.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.scheduled.transfer.domain.usecase.FetchScheduledTransfersUseCase
import com.calnono.one.pl.scheduled.transfer.ui.operative.sendEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.result.Result2 as Result
import app.domain.transactions.Transaction

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class MelmeRenSharedViewModel @Inject constructor(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val fetchTransfersUseCase: FetchScheduledTransfersUseCase
) : SafeFlowUseCaseDelegate by safeFlowDelegate, ViewModel() {

    /**
     * Backs eventFlow; with receiveAsFlow each event goes to only one collector, and events are
     * not replayed to a later one.
     */
    private val eventChannel = Channel<ViewEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Changes only on success: it is empty until the first successful load and is replaced whole
     * by each later one.
     */
    var transfers: List<Transaction> = emptyList()
        private set

    var selectedTransfer: Transaction? = null
    var confirmed = false

    fun loadTransfers() {
        fetchTransfers()
    }

    private fun fetchTransfers() {
        fetchTransfersUseCase.safePrepare(
            dismissAction = {
                eventChannel.sendEvent(viewModelScope, ViewEvent.Dismiss)
            }
        ).onEach {
            when (it) {
                is Result.Success -> updateTransfers(transfers = it.data)
                is Result.Failure -> emitGenericError()
            }
        }.launchIn(viewModelScope)
    }

    private fun updateTransfers(transfers: List<Transaction>) {
        // Assigned before Loaded is sent, so a collector that reacts to that event reads the new
        // list.
        this.transfers = transfers
        eventChannel.sendEvent(viewModelScope, ViewEvent.Loaded)
    }

    private fun emitGenericError() {
        eventChannel.sendEvent(viewModelScope, ViewEvent.InitializedWithError(GlobalErrorType.GENERIC_ERROR))
    }

    sealed interface ViewEvent {
        object Loaded : ViewEvent
        data class InitializedWithError(val error: GlobalErrorType) : ViewEvent
        object Dismiss: ViewEvent
    }
}
