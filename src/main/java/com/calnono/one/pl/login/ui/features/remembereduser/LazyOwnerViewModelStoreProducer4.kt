package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// ViewModelStore producer for `viewModels`, backed by the lazily resolved owner.
private class LazyOwnerViewModelStoreProducer4(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Accessing value initialises the lazy owner once; later calls reuse it.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
