/*
 * Turns a BLIK OC alias label into one UI event. It fetches the active aliases through the
 * safe-flow delegate, matches them by label, and sends navigation, close or error events into a
 * channel that the screen reads through events. onInit is the entry point, and a null label closes
 * the screen at once. When the delegate dismisses an error, that also arrives as an event.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import blik2.BlikOcAliasModel
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchActiveOcAliasesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class DeleteBlikOcAliasProxyViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val fetchActiveOcAliasesUseCase: FetchActiveOcAliasesUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The default capacity is rendezvous, so each send suspends until a collector takes the event.
     * With receiveAsFlow, each event goes to only one collector.
     */
    private val eventChannel = Channel<DeleteAliasEvent>()
    val events: Flow<DeleteAliasEvent> = eventChannel.receiveAsFlow()

    fun onInit(ocAliasLabel: String?) {
        if (ocAliasLabel != null) {
            requestOcAliasDeletion(ocAliasLabel)
        } else {
            viewModelScope.launch { eventChannel.send(DeleteAliasEvent.Close) }
        }
    }

    private fun requestOcAliasDeletion(ocAliasLabel: String) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The
        // delegate is given onDismissError as the action it runs when an error is dismissed.
        fetchActiveOcAliasesUseCase.safePrepare(
            input = Unit,
            dismissAction = ::onDismissError
        ).onEach {
            if (it is Result2.Success) handleAliasesAndNavigate(ocAliasLabel, it.data)
            // This send suspends the collector until the screen receives the event. Result2 states
            // other than Success and Failure emit nothing.
            if (it is Result2.Failure) eventChannel.send(DeleteAliasEvent.Error(GlobalErrorType.GENERIC_ERROR))
        }.launchIn(viewModelScope)
    }

    // Navigates only when exactly one alias matches; several matches close, none shows an error.
    private fun handleAliasesAndNavigate(aliasLabelToDelete: String, aliases: List<BlikOcAliasModel>) {
        // For example, with labels a, b and a: a counts 2 and gives Close, b counts 1 and
        // navigates with that model, and c counts 0 and gives Error.
        val event = when (aliases.count { it.aliasLabel == aliasLabelToDelete }) {
            1 -> DeleteAliasEvent.NavigateToDeleteAlias(
                aliases.first { it.aliasLabel == aliasLabelToDelete }
            )
            0 -> DeleteAliasEvent.Error(GlobalErrorType.GENERIC_ERROR)
            else -> DeleteAliasEvent.Close
        }
        // A coroutine is launched here because this function does not suspend, while send does.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun onDismissError() {
        viewModelScope.launch {
            eventChannel.send(DeleteAliasEvent.DismissError)
        }
    }

    sealed interface DeleteAliasEvent {
        object DismissError: DeleteAliasEvent
        data class Error(val errorType: GlobalErrorType): DeleteAliasEvent
        object Close: DeleteAliasEvent
        data class NavigateToDeleteAlias(val alias: BlikOcAliasModel): DeleteAliasEvent
    }
}
