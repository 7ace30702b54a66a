package com.calnono.one.cards.ui.feature.transactiondetail

// Coroutine body launched by the view model's storeTransactionData.
internal suspend inline fun NewTelbeRexViewModel.emitNavigateToFeeTransaction(id: String) {
    // The id is passed through unchanged; an empty id is not rejected.
    eventChannel.emit(NewTelbeRexViewModel.Event.NavigateToFeeTransaction(id))
}
