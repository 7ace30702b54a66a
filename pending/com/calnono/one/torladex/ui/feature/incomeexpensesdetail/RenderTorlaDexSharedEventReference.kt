/*
 * Lets a flow collector pass each SharedEvent from the container view model to the fragment's
 * renderTorlaDexSharedEvent, exposed as a function of the event plus a continuation.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import kotlin.coroutines.Continuation

// Adapts the non-suspending render function to a suspend collector.
internal class RenderTorlaDexSharedEventReference(receiver: Any?) :
    kotlin.jvm.internal.AdaptedFunctionReference(
        2,
        receiver,
        TorlaDexIncomeExpensesDetailFragment::class.java,
        "renderTorlaDexSharedEvent",
        "renderTorlaDexSharedEvent(Lcom/calnono/one/torladex/ui/feature/TorlaDexContainerViewModel\$SharedEvent;)V",
        4
    ),
    Function2<TorlaDexContainerViewModel.SharedEvent, Continuation<Unit>, Any?> {

    /**
     * The render call runs synchronously, so the continuation is never resumed or stored; a
     * receiver that is not the fragment throws ClassCastException.
     */
    override operator fun invoke(event: TorlaDexContainerViewModel.SharedEvent, continuation: Continuation<Unit>): Any? {
        (receiver as TorlaDexIncomeExpensesDetailFragment).renderTorlaDexSharedEvent(event)
        // Returning Unit instead of the suspension marker means the collector carries straight on
        // to the next event.
        return Unit
    }
}
