/*
 * Narrows an untyped owner producer to ViewModelStoreOwner; the cast throws when the produced
 * value is not one.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
