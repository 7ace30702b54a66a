/*
 * Dagger factory that builds a TaxPayersViewModel from a provided TaxPayerItemMapper.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection

import javax.inject.Provider
import dagger.internal.Factory
import minezo.TaxPayerItemMapper

class TaxPayersViewModelFactory(
    private val payersItemMapper: Provider<TaxPayerItemMapper>
) : Factory<TaxPayersViewModel> {

    /**
     * Each call gets a mapper from the provider and returns a new view model, so repeated calls
     * never share an instance.
     */
    override fun get(): TaxPayersViewModel = provideViewModel(payersItemMapper.get())

    companion object {

        @JvmStatic
        fun create(payersItemMapper: Provider<TaxPayerItemMapper>): TaxPayersViewModelFactory =
            TaxPayersViewModelFactory(payersItemMapper)

        @JvmStatic
        fun provideViewModel(payersItemMapper: TaxPayerItemMapper): TaxPayersViewModel =
            TaxPayersViewModel(payersItemMapper)
    }
}
