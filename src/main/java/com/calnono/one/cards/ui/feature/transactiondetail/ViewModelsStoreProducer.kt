/*
 * Supplies the ViewModelStore of a lazily resolved owner.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call resolves the lazy owner, and later calls reuse it.
        return ownerDelegate.value.viewModelStore
    }
}
