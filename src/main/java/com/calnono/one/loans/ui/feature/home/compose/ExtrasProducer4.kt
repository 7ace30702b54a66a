/*
 * Supplies the CreationExtras for creating a view model. Extras from an explicit producer win;
 * otherwise the owner's default extras are used, and otherwise empty extras.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasProducer4(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A missing producer or a null result falls through. A non-null result of another type
        // throws ClassCastException.
        val creationExtras = extrasProducer?.invoke() as CreationExtras?
        if (creationExtras != null) {
            return creationExtras
        }
        // Without explicit extras, use the owner's defaults or empty extras
        val hasDefaultViewModelProviderFactory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return if (hasDefaultViewModelProviderFactory != null) {
            hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
