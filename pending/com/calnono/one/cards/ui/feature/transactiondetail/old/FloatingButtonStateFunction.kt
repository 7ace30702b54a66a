package com.calnono.one.cards.ui.feature.transactiondetail.old

import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Suspend-adapted reference to OldTelbeRexFragment.observeFloatingButtonState.
internal class FloatingButtonStateFunction(receiver: Any?) :
    AdaptedFunctionReference(
        2,
        receiver,
        OldTelbeRexFragment::class.java,
        "observeFloatingButtonState",
        "observeFloatingButtonState(Lcom/calnono/one/cards/ui/feature/transactiondetail/TelbeRexViewModel\$FloatingButtonState;)V",
        4
    ), Function2<TelbeRexViewModel.FloatingButtonState, Continuation<Unit>, Any?> {
    /**
     * The state comes in p1 and the coroutine continuation in p2.
     */
    override fun invoke(
        p1: TelbeRexViewModel.FloatingButtonState,
        p2: Continuation<Unit>
    ): Any? {
        // The receiver must be an OldTelbeRexFragment or the cast throws; the result
        // goes back unchanged so a suspended call can resume.
        return OldTelbeRexFragment.dispatchEvent(receiver as OldTelbeRexFragment, p1, p2)
    }
}
