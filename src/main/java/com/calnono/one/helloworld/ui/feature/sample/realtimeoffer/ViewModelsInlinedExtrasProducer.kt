package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras if any, else the owner's default creation extras, else empty extras.
 */
class ViewModelsInlinedExtrasProducer(
    val extrasProducer: Function0<CreationExtras>?,
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Explicit extras win, and a null producer or null result falls through to the owner.
        extrasProducer?.invoke()?.let { return it }
        // Owners without a default factory get empty extras.
        val owner = ownerProducer.value as? HasDefaultViewModelProviderFactory
        return if (owner != null) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
