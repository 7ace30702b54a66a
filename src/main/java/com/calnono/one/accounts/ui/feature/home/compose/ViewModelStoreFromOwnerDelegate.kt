/*
 * Returns the view model store of a lazily resolved owner; the first call initialises the lazy
 * owner.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreFromOwnerDelegate(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
