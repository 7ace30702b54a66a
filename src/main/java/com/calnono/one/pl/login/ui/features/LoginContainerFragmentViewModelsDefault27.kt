/*
 * Callable that forwards each call to ownerProducer and returns whatever ViewModelStoreOwner it
 * yields at that moment.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.ViewModelStoreOwner

class LoginContainerFragmentViewModelsDefault27(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
