package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModelStoreOwner

// Wraps the owner producer passed to `viewModels`.
private class ViewModelStoreOwnerProducer4(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * No caching: every invoke delegates straight to the wrapped producer.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
