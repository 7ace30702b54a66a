/*
 * Builds PolandTransferSpecialPricesNoSepaViewModel through Dagger's Factory interface, where
 * create only wraps the Store provider and get supplies the view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.nosepa

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

class PolandTransferSpecialPricesNoSepaViewModelFactory(private val sharedDataInterface: Provider<Store>) :
    Factory<PolandTransferSpecialPricesNoSepaViewModel> {
    companion object {

        @JvmStatic
        @MethodMarker
        fun create(sharedDataInterface: Provider<Store>): PolandTransferSpecialPricesNoSepaViewModelFactory {
            return PolandTransferSpecialPricesNoSepaViewModelFactory(sharedDataInterface)
        }

        @MethodMarker
        fun newInstance(sharedDataInterface: Store): PolandTransferSpecialPricesNoSepaViewModel {
            return PolandTransferSpecialPricesNoSepaViewModel(sharedDataInterface)
        }
    }

    override fun get(): PolandTransferSpecialPricesNoSepaViewModel {
        // Each call asks the provider for a Store and returns a new view model, so whether
        // instances share a Store depends on how the provider is scoped.
        return newInstance(sharedDataInterface.get())
    }
}
