/*
 * Turns a producer of any value into a ViewModelStoreOwner supplier.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<Any?>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws if the producer returns null or a non-owner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
