package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class acting as a provider for the view model store.
 *
 * @property ownerDelegate A delegate representing the view model store owner.
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelStore {
    /**
     * Invokes the provider.
     *
     * @return The view model store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
