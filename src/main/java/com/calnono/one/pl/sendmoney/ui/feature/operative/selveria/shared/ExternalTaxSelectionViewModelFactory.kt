/*
 * Supplies ExternalTaxSelectionViewModel instances through a singleton Dagger Factory. create()
 * returns the object itself, and each get() or createViewModel() call builds a new, empty view
 * model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import dagger.internal.Factory

object ExternalTaxSelectionViewModelFactory: Factory<ExternalTaxSelectionViewModel> {
    @JvmStatic
    fun create(): ExternalTaxSelectionViewModelFactory {
        return this
    }

    @JvmStatic
    fun createViewModel(): ExternalTaxSelectionViewModel {
        return ExternalTaxSelectionViewModel()
    }

    override fun get(): ExternalTaxSelectionViewModel {
        return createViewModel()
    }
}
