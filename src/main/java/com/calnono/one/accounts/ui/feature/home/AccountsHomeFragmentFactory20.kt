/*
 * Picks the ViewModelProvider.Factory: the resolved owner's default factory when it has one,
 * otherwise the default factory of the fragment.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AccountsHomeFragmentFactory20(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory {
    // The as? cast turns an owner lacking HasDefaultViewModelProviderFactory into null, which
    // triggers the fragment fallback.
    return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
