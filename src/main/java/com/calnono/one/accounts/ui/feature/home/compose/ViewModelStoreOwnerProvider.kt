/*
 * Wraps an owner-producing function and calls it on each invoke, keeping no result of its own.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner
{
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
