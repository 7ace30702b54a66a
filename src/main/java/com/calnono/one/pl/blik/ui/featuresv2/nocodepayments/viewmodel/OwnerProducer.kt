package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class acting as an owner producer for the view model.
 *
 * @property ownerProducer A lambda function representing the owner producer.
 */
class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner)
    : () -> ViewModelStoreOwner {
    /**
     * Invokes the owner producer.
     *
     * @return The view model store owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
