/*
 * Binds a TorlaDexIncomeExpensesDetailFragment as receiver so calling this zero-argument function
 * runs its showPreviousPeriod.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Any receiver of another type makes invoke throw ClassCastException.
 */
private class ShowPreviousPeriodReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    TorlaDexIncomeExpensesDetailFragment::class.java,
    "showPreviousPeriod",
    "showPreviousPeriod()V",
    0
), Function0<Unit> {
    /** Invokes the function/method represented by this reference. */
    override fun invoke() {
        (this.receiver as TorlaDexIncomeExpensesDetailFragment).showPreviousPeriod()
    }
}
