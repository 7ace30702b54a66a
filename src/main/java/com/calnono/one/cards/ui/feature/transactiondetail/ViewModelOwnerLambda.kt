/*
 * Turns a producer of Any? into a ViewModelStoreOwner supplier. The cast fails at invoke if the
 * produced value is not an owner.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
