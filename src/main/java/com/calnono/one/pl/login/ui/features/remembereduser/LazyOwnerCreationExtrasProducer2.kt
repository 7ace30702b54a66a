package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// CreationExtras producer for `viewModels`, falling back to the owner's defaults or empty extras.
private class LazyOwnerCreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A given producer always wins. Otherwise, owners without HasDefaultViewModelProviderFactory
     * get CreationExtras.Empty, and the lazy owner is only then resolved.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
