/*
 * Calls ownerProducer afresh on every invoke and keeps no result, so each call repeats the lookup.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.lifecycle.ViewModelStoreOwner

class UnregisteredLoginFragmentViewModelsDefault6(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
