/*
 * Supplies creation extras. A non-null result from the caller's producer is returned as is;
 * otherwise the lazily resolved owner's default extras are used.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class VelvoNiaFragmentSpecialInlinedViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // Reached both when no producer was passed and when the producer returned null.
        if (extras == null) {
            val owner = ownerDelegate.value
            val hasDefaultViewModelProviderFactory =
                owner as? HasDefaultViewModelProviderFactory
            return (
                if (hasDefaultViewModelProviderFactory != null) {
                    hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
                } else {
                    // Owners that do not implement HasDefaultViewModelProviderFactory get empty
                    // extras rather than an error.
                    CreationExtras.Empty
                }
            )
        }
        return extras
    }
}
