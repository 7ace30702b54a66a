/*
 * Supplies CreationExtras for a view model. A non-null result from extrasProducer wins, and
 * otherwise the extras come from the lazily resolved owner.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentOwnerCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // owner.value is read only when the caller supplied no extras, so the first path never
        // resolves the owner.
        val viewModelStoreOwner = owner.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty.
        return if (hasDefaultViewModelProviderFactory != null) {
            hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
