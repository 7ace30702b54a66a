/*
 * Passes a view model event unchanged to emitEvent, without suspending.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

private fun TelbeRexViewModel.forwardEvent(event: TelbeRexViewModel.Event) {
    emitEvent(event)
}
