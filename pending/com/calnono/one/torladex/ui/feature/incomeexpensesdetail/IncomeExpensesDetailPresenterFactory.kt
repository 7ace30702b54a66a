/*
 * Dagger factory whose get() and newInstance() each build a new IncomeExpensesDetailPresenter with
 * no arguments, so every call gives a separate instance.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import annotations.MethodMarker
import dagger.internal.Factory

class IncomeExpensesDetailPresenterFactory : Factory<IncomeExpensesDetailPresenter> {
    override fun get(): IncomeExpensesDetailPresenter {
        return newInstance()
    }

    companion object {
        @MethodMarker
        fun newInstance(): IncomeExpensesDetailPresenter = IncomeExpensesDetailPresenter()
    }
}
