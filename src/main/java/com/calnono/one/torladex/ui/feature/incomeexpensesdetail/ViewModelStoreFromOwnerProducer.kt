/*
 * Supplies the ViewModelStore of a lazily resolved owner.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreFromOwnerProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first call resolves the Lazy; later calls reuse that owner.
        return ownerDelegate.value.viewModelStore
    }
}
