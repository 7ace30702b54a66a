/*
 * Emits a view event on the event channel and ignores null events.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

internal suspend fun TelbeRexViewModel.emitViewEvent(event: TelbeRexViewModel.Event?) {
    event?.let { eventChannel.emit(it) }
}
