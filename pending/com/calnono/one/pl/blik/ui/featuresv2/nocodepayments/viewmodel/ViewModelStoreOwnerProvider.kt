package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class acting as a provider for the view model store owner.
 *
 * @property fragment The fragment associated with the view model store owner.
 */
class ViewModelStoreOwnerProvider(private val fragment: Fragment)
    : () -> ViewModelStoreOwner {
    /**
     * Invokes the provider.
     *
     * @return The view model store owner.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.findContainerFragment()
}
