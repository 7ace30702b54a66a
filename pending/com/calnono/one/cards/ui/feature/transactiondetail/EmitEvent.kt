package com.calnono.one.cards.ui.feature.transactiondetail

// Coroutine body launched by the view model's emitEvent; null events are skipped.
internal suspend inline fun NewTelbeRexViewModel.emitEventIfPresent(event: NewTelbeRexViewModel.Event?) {
    if (event != null) {
        // emit is suspending, so this only runs inside a coroutine.
        eventChannel.emit(event)
    }
}
