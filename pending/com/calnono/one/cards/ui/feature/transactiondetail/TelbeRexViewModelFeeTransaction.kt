/*
 * Navigates to the fee transaction screen by emitting an event with the given id.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private suspend fun TelbeRexViewModel.emitFeeTransaction(id: String?) {
    eventChannel.emit(Event.NavigateToFeeTransactionEvent(id))
}

/**
 * Returns a catch-style handler that, for any throwable, launches in viewModelScope and still
 * emits the fee navigation event with the same id.
 */
private fun TelbeRexViewModel.onFeeCardTransactionError(id: String?): suspend FlowCollector<Unit>.(Throwable) -> Unit = {
    viewModelScope.launch {
        emitFeeTransaction(id)
    }
}
