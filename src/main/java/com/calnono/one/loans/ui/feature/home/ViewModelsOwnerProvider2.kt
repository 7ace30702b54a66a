/*
 * Calls ownerProducer afresh on each invoke and returns its owner without caching it.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
