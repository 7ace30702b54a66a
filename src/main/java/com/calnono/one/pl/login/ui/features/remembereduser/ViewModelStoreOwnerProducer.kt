package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModelStoreOwner

// Wraps the owner producer passed to `viewModels`.
private class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped producer on every invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
