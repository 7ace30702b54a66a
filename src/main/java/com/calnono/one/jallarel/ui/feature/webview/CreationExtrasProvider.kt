/*
 * Supplies CreationExtras for creating a ViewModel. A non-null result from the optional producer
 * wins. Otherwise it uses the owner's default extras if the owner has a default factory, or
 * CreationExtras.Empty if it does not.
 */
package com.calnono.one.jallarel.ui.feature.webview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producerExtras = extrasProducer?.invoke()
        if (producerExtras != null) {
            return producerExtras
        }

        // The Lazy owner is resolved only when the producer is absent or returns null.
        val owner = ownerDelegate.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory

        return hasDefaultFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
