/*
 * Delegates to the given owner producer on every call, so no result is cached.
 */
package com.calnono.one.funds.ui.feature.home.compose

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
