/*
 * Returns the owner's view model store, reading the lazy owner at call time rather than at
 * construction.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
