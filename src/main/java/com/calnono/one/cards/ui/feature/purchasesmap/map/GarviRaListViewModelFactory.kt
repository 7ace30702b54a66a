/*
 * Builds GarviRaListViewModel instances from a Store, CurrencyFormatOptions and a TimeManager.
 * create stores three providers, and get reads each one and passes the values to newViewModel,
 * which calls the constructor. newViewModel can also be called directly with values already in
 * hand.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import app.store.Store

/**
 * This factory holds providers rather than instances. Each get() call asks every provider again
 * and builds a new GarviRaListViewModel.
 */
class GarviRaListViewModelFactory(
    private val sharedDataInterfaceProvider: javax.inject.Provider<Store>,
    private val coreConfigProvider: javax.inject.Provider<CurrencyFormatOptions>,
    private val timeManagerProvider: javax.inject.Provider<TimeManager>
) : dagger.internal.Factory<GarviRaListViewModel> {
    /**
     * The argument order matches the constructor: Store, then currency options, then time manager.
     * Unlike GarviRaViewModel, the list ViewModel takes no use case or error mapper.
     */
    override fun get(): GarviRaListViewModel =
        newViewModel(sharedDataInterfaceProvider.get(), coreConfigProvider.get(), timeManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(sharedDataInterfaceProvider: javax.inject.Provider<Store>, coreConfigProvider: javax.inject.Provider<CurrencyFormatOptions>, timeManagerProvider: javax.inject.Provider<TimeManager>): GarviRaListViewModelFactory {
            return GarviRaListViewModelFactory(sharedDataInterfaceProvider,
                coreConfigProvider,
                timeManagerProvider)
        }

        @JvmStatic
        fun newViewModel(sharedDataInterface: Store, coreConfig: CurrencyFormatOptions, timeManager: TimeManager)
            = GarviRaListViewModel(sharedDataInterface, coreConfig, timeManager)
    }
}
