/*
 * Creates BudgetSliderViewModel instances for Dagger. get pulls a ValueRange from the provider on
 * each call and passes it to newInstance, which calls the constructor. create only wraps a
 * provider in a new factory.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import app.metrics.ValueRange
import dagger.internal.Factory
import javax.inject.Provider

class BudgetSliderViewModel_Factory(
    private val expensesConfig: Provider<ValueRange>
) : Factory<BudgetSliderViewModel> {

    override fun get(): BudgetSliderViewModel {
        return newInstance(expensesConfig.get())
    }

    companion object {
        @JvmStatic
        fun create(expensesConfig: Provider<ValueRange>): BudgetSliderViewModel_Factory {
            return BudgetSliderViewModel_Factory(expensesConfig)
        }

        @JvmStatic
        fun newInstance(expensesConfig: ValueRange): BudgetSliderViewModel {
            return BudgetSliderViewModel(expensesConfig)
        }
    }
}
