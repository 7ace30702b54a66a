/*
 * Returns the viewModelStore of the owner held in a Lazy. The owner is resolved on the first
 * invoke, and the cast fails if it is not a ViewModelStoreOwner.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreLambda(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (ownerDelegate as Lazy<ViewModelStoreOwner>).value.viewModelStore
}
