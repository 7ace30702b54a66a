/*
 * Resolves CreationExtras in a fixed order: first the extrasProducer result, if the producer
 * exists and returns non-null; next the owner's default creation extras; and last
 * CreationExtras.Empty.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class InlinedViewModelsDefault4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val creationExtras = producer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The owner Lazy is forced only on this path, so extras from the producer leave it
        // untouched. An owner without HasDefaultViewModelProviderFactory, such as a bare
        // ViewModelStoreOwner, yields Empty.
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return (if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else null)
            ?: CreationExtras.Empty
    }
}
