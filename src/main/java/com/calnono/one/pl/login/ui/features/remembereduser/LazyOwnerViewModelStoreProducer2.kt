package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// ViewModelStore producer for `viewModels`, backed by the lazily resolved owner.
private class LazyOwnerViewModelStoreProducer2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The first call forces the lazy owner; later calls get the same store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
