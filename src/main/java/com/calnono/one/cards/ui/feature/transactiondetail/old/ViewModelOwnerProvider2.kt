/*
 * Casts the producer's result to ViewModelStoreOwner on each call; null or another type throws.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider2(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
