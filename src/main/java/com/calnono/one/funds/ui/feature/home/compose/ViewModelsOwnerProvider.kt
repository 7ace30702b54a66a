/*
 * Wraps an owner producer as a function object; each call runs the producer again rather than
 * caching.
 */
package com.calnono.one.funds.ui.feature.home.compose

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
