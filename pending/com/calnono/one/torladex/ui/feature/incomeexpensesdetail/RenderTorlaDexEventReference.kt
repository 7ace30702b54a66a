/*
 * Lets a flow collector pass each view-model Event to the fragment's renderTorlaDexEvent, exposed
 * as a function of the event plus a continuation.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import kotlin.coroutines.Continuation

// Adapts the non-suspending render function to a suspend collector.
internal class RenderTorlaDexEventReference(receiver: Any?) :
    kotlin.jvm.internal.AdaptedFunctionReference(
        2,
        receiver,
        TorlaDexIncomeExpensesDetailFragment::class.java,
        "renderTorlaDexEvent",
        "renderTorlaDexEvent(Lcom/calnono/one/torladex/ui/feature/incomeexpensesdetail/TorlaDexIncomeExpensesDetailViewModel\$Event;)V",
        4
    ),
    Function2<TorlaDexIncomeExpensesDetailViewModel.Event, Continuation<Unit>, Any?> {

    /**
     * The render call runs to completion without suspending, so the continuation is never used.
     */
    override operator fun invoke(event: TorlaDexIncomeExpensesDetailViewModel.Event, continuation: Continuation<Unit>): Any? {
        (receiver as TorlaDexIncomeExpensesDetailFragment).renderTorlaDexEvent(event)
        // Returning Unit instead of the coroutine suspension marker tells the caller the step
        // already finished.
        return Unit
    }
}
