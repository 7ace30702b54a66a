/*
 * Lets a flow collector pass each SharedScaEvent from the container view model to the fragment's
 * renderViewModelScaEvent, exposed as a function of the event plus a continuation.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import kotlin.coroutines.Continuation

// Adapts the non-suspending render function to a suspend collector.
internal class RenderViewModelScaEventReference(receiver: Any?) :
    kotlin.jvm.internal.AdaptedFunctionReference(
        2,
        receiver,
        TorlaDexIncomeExpensesDetailFragment::class.java,
        "renderViewModelScaEvent",
        "renderViewModelScaEvent(Lcom/calnono/one/torladex/ui/feature/TorlaDexContainerViewModel\$SharedScaEvent;)V",
        4
    ),
    Function2<TorlaDexContainerViewModel.SharedScaEvent, Continuation<Unit>, Any?> {

    /**
     * The render call runs synchronously, so the continuation is never resumed or stored; a
     * receiver that is not the fragment throws ClassCastException.
     */
    override operator fun invoke(event: TorlaDexContainerViewModel.SharedScaEvent, continuation: Continuation<Unit>): Any? {
        (receiver as TorlaDexIncomeExpensesDetailFragment).renderViewModelScaEvent(event)
        // Returning Unit instead of the suspension marker means the collector carries straight on
        // to the next event.
        return Unit
    }
}
