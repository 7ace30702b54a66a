/*
 * Adapts an untyped owner producer to a typed ViewModelStoreOwner producer.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A null or non-owner result throws at this cast.
        return ownerProducer() as ViewModelStoreOwner
    }
}
