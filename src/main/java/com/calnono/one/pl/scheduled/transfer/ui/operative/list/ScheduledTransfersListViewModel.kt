/*
 * Keeps the state and one-off events of the scheduled transfers list screen. Callers pass loaded
 * transactions into onTransfersLoaded or onSearchTextChanged. Each call runs the search use case
 * with the stored search text and writes its result into viewStateFlow, which is exposed read-only
 * as viewState. Navigation and toast requests go through eventChannel and are read from events.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.scheduled.transfer.domain.usecase.SearchMelmeRenUseCase
import com.calnono.one.pl.scheduled.transfer.ui.operative.sendEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.domain.transactions.Transaction

/**
 * Anvil contributes this class to the AppScope multibinding set under the ViewModel type.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class ScheduledTransfersListViewModel(
    private val searchUseCase: SearchMelmeRenUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The screen starts from the empty state until the first search result arrives.
     */
    private val viewStateFlow = MutableStateFlow(ScheduledTransfersListViewState.empty())
    val viewState: StateFlow<ScheduledTransfersListViewState> = viewStateFlow.asStateFlow()

    /**
     * receiveAsFlow gives each event to one collector a single time, unlike viewState, which
     * replays its latest value.
     */
    private val eventChannel = Channel<UiEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * showSearch depends on the unfiltered input, so five transfers filtered down to zero still
     * show the search field, while an empty input hides it.
     */
    private fun prepareTransferData(scheduledTransfers: List<Transaction>) {
        searchUseCase.safePrepare(
            input = SearchMelmeRenUseCase.SearchMelmeRenInput(
                searchText = viewStateFlow.value.searchText,
                transfers = scheduledTransfers
            )
        ).onEach { newTransfers ->
            viewStateFlow.update {
                // copy keeps searchText and any other fields as they are.
                it.copy(
                    transfers = newTransfers,
                    showSearch = scheduledTransfers.isNotEmpty()
                )
            }
        }.launchIn(viewModelScope)
    }

    fun navigateBack() {
        eventChannel.sendEvent(viewModelScope, UiEvent.Back)
    }

    fun onSearchTextChanged(
        text: String,
        scheduledTransfers: List<Transaction>
    ) {
        // This must run before prepareTransferData, because that method reads the search text from
        // the current state.
        viewStateFlow.update { it.copy(searchText = text) }
        prepareTransferData(scheduledTransfers)
    }

    fun onTransfersLoaded(
        scheduledTransfers: List<Transaction>,
        showToast: Boolean
    ) {
        // The toast event does not wait for the search result; it is sent right after the
        // collection is launched.
        prepareTransferData(scheduledTransfers)
        if (showToast) {
            eventChannel.sendEvent(viewModelScope, UiEvent.ShowToast)
        }
    }

    fun onTransferClicked(transferId: String) {
        // The id passes unchanged into GoToDetails for the host to open the details screen.
        eventChannel.sendEvent(
            scope = viewModelScope,
            event = UiEvent.GoToDetails(transferId = transferId)
        )
    }

    /**
     * Back and ShowToast carry no data, so single objects serve every send.
     */
    sealed interface UiEvent {
        object Back : UiEvent
        object ShowToast : UiEvent
        data class GoToDetails(val transferId: String) : UiEvent
    }
}
