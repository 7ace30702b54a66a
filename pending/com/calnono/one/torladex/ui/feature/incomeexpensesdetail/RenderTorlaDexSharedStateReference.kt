/*
 * Lets a flow collector pass each SharedState from the container view model to the fragment's
 * renderTorlaDexSharedState, exposed as a function of the state plus a continuation.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import kotlin.coroutines.Continuation

// Adapts the non-suspending render function to a suspend collector.
internal class RenderTorlaDexSharedStateReference(receiver: Any?) :
    kotlin.jvm.internal.AdaptedFunctionReference(
        2,
        receiver,
        TorlaDexIncomeExpensesDetailFragment::class.java,
        "renderTorlaDexSharedState",
        "renderTorlaDexSharedState(Lcom/calnono/one/torladex/ui/feature/TorlaDexContainerViewModel\$SharedState;)V",
        4
    ),
    Function2<TorlaDexContainerViewModel.SharedState, Continuation<Unit>, Any?> {

    /**
     * The render call runs synchronously, so the continuation is never resumed or stored; a
     * receiver that is not the fragment throws ClassCastException.
     */
    override operator fun invoke(state: TorlaDexContainerViewModel.SharedState, continuation: Continuation<Unit>): Any? {
        (receiver as TorlaDexIncomeExpensesDetailFragment).renderTorlaDexSharedState(state)
        // Returning Unit instead of the suspension marker means the collector carries straight on
        // to the next state.
        return Unit
    }
}
