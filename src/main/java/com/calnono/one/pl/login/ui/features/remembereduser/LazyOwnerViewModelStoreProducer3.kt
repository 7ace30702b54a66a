package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// ViewModelStore producer for `viewModels`, backed by the lazily resolved owner.
private class LazyOwnerViewModelStoreProducer3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The owner is resolved once by the lazy, on first access here.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
