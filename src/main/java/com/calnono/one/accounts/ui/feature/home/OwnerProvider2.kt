/*
 * Casts the producer's result to ViewModelStoreOwner. A null result or one that is not an owner
 * makes the cast throw.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
