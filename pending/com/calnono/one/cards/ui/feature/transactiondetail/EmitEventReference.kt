/*
 * Wraps a view model's emitEvent as an (Event?) -> Unit callback bound to that instance.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EmitEventReference(viewModel: NewTelbeRexViewModel) : FunctionReferenceImpl(1, viewModel, NewTelbeRexViewModel::class.java, "emitEvent", "emitEvent(Lcom/calnono/one/cards/ui/feature/transactiondetail/NewTelbeRexViewModel\$Event;)V", 0), (NewTelbeRexViewModel.Event?) -> Unit {
    /**
     * Casts the stored receiver back and forwards the possibly null event unchanged.
     */
    override fun invoke(p1: NewTelbeRexViewModel.Event?) {
        (receiver as NewTelbeRexViewModel).emitEvent(p1)
    }
}
