package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModelStoreOwner

// Wraps the owner producer passed to `viewModels`.
private class ViewModelStoreOwnerProducer3(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * The owner is resolved by the wrapped producer on every call.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
