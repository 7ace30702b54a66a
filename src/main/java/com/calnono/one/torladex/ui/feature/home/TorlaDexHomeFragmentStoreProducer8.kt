/*
 * Returns the owner's ViewModelStore; the first call forces the Lazy owner, and later calls reuse
 * that owner.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TorlaDexHomeFragmentStoreProducer8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
