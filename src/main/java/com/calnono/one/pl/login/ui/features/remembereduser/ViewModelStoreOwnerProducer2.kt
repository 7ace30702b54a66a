package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModelStoreOwner

// Wraps the owner producer passed to `viewModels`.
private class ViewModelStoreOwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Each invoke asks the wrapped producer again; the owner is not stored.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
