package com.calnono.one.torladex.ui.feature.configuration

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras from the producer if given, otherwise from the owner
 * when it has a default factory, else empty extras.
 */
class ViewModelCreationExtrasFromOwner4(
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Producer extras take priority, so the owner is resolved only when no producer is given.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory gets empty extras instead of an error.
            CreationExtras.Empty
        }
    }
}
