/*
 * Supplies the CreationExtras used to build the filters view model. A non-null result from the
 * caller's producer comes first, and the owner is the fallback.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AmortizationPlanFiltersViewModelExtrasProducer(
   private val extrasProducer: (() -> CreationExtras?)?,
   private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
 ) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }
        // Fall back to the owner's default extras, or empty extras when it provides none
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}
