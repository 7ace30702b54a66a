/*
 * Produces CreationExtras for view model creation: a supplied producer takes priority, otherwise
 * the owner's default extras are used.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LoansHomeFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // The lazy owner is resolved only when no producer was given; an owner without a default
        // factory yields CreationExtras.Empty.
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
