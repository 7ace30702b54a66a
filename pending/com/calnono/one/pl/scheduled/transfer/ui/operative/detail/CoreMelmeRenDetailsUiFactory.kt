/*
 * Factory that builds CoreMelmeRenDetailsUi, resolving ItemFactoryProvider from its Provider each
 * time get() is called.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import dagger.internal.Factory
import javax.inject.Provider
import melmeren.detail.item.ItemFactoryProvider

class CoreMelmeRenDetailsUiFactory(
    private val itemsProvider: Provider<ItemFactoryProvider>,
) : Factory<CoreMelmeRenDetailsUi> {
    /**
     * Each call constructs a new instance and does not cache it.
     */
    override fun get(): CoreMelmeRenDetailsUi =
        newInstance(itemsProvider.get())

    companion object {
        // Stores the Provider without resolving it, so resolution waits until get().
        @JvmStatic
        fun create(
            itemsProvider: Provider<ItemFactoryProvider>,
        ): CoreMelmeRenDetailsUiFactory =
            CoreMelmeRenDetailsUiFactory(itemsProvider)

        // Builds directly from an already resolved ItemFactoryProvider.
        @JvmStatic
        fun newInstance(
            itemsProvider: ItemFactoryProvider,
        ): CoreMelmeRenDetailsUi = CoreMelmeRenDetailsUi(itemsProvider)
    }
}
