/*
 * Supplies the view model store of a lazily resolved owner.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault12(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The first read of value resolves the owner; later calls reuse that same owner.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
