/*
 * Reads the lazy owner on each call, which resolves it on first use, and returns that owner's view
 * model store.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
