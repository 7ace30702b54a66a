/*
 * Returns the resolved owner's ViewModelStore. The first call forces ownerDelegate, and later
 * calls reuse that same owner.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AccountsHomeFragmentStore3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore {
    return ownerDelegate.value.viewModelStore
  }
}
