/*
 * Forwards each call to ownerProducer and returns its ViewModelStoreOwner unchanged, without
 * caching it between calls.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class AccountsHomeFragmentOwnerProducer7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  public override fun invoke(): ViewModelStoreOwner {
    return ownerProducer.invoke()
}
}
