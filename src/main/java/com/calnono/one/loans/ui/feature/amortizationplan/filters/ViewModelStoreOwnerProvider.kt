/*
 * Casts whatever the producer returns to a view-model store owner. It throws ClassCastException
 * when the result is not one.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
