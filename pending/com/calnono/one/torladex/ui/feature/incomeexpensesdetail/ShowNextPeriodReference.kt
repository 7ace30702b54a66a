/*
 * Binds a TorlaDexIncomeExpensesDetailFragment as receiver so calling this zero-argument function
 * runs its showNextPeriod.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be that fragment type, or invoke throws ClassCastException.
 */
private class ShowNextPeriodReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    TorlaDexIncomeExpensesDetailFragment::class.java,
    "showNextPeriod",
    "showNextPeriod()V",
    0
), Function0<Unit> {
    /** Invokes the function/method represented by this reference. */
    override fun invoke() {
        (this.receiver as TorlaDexIncomeExpensesDetailFragment).showNextPeriod()
    }
}
