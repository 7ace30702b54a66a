/*
 * Forwards to the given owner producer each time it is invoked; no result is cached here.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault11(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
