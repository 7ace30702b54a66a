/*
 * Returns the view-model store of a lazily supplied owner. The first call creates that owner.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazyOwner(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
