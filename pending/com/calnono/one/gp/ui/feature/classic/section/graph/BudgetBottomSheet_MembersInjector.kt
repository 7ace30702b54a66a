/*
 * Sets the viewModelFactory field of a BudgetBottomSheet. injectMembers takes a fresh value from
 * the provider on each call and hands it to the static injectViewModelFactory, which just assigns
 * it.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import dagger.MembersInjector
import javax.inject.Provider
import app.viewmodel2.ViewModelFactory

class BudgetBottomSheet_MembersInjector(
    private val viewModelFactory: Provider<ViewModelFactory>
) : MembersInjector<BudgetBottomSheet> {

    override fun injectMembers(instance: BudgetBottomSheet) {
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: BudgetBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
