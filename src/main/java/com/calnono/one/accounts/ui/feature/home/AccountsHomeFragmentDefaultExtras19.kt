/*
 * Supplies the CreationExtras for creating a view model. A non-null result from extrasProducer
 * always wins; otherwise the owner's defaults are used.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AccountsHomeFragmentDefaultExtras19(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  public override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    return if (extras != null) {
      extras
    } else {
      // The owner is resolved only when no producer extras exist. An owner without a default
      // provider factory yields CreationExtras.Empty.
      val owner = ownerDelegate.value
      if (owner is HasDefaultViewModelProviderFactory)
  	    owner.defaultViewModelCreationExtras
    else
  	    CreationExtras.Empty
  }
}
}
