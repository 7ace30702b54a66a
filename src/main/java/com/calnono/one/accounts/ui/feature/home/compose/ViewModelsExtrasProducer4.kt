/*
 * Supplies the CreationExtras used to build a ViewModel as a no-argument function, trying a
 * caller-given producer first and the owner's defaults next.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * ownerDelegate is read only when extrasProducer is null, so a given producer keeps the owner
 * unresolved.
 */
class ViewModelsExtrasProducer4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    // Falls back to the owner's default extras, then to empty extras.
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
