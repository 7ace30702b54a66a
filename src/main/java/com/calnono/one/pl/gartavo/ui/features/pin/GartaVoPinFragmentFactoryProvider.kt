/*
 * Supplies the ViewModel factory for a lazily resolved store owner, using that owner's default
 * factory when it has one and otherwise the fragment's own.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class GartaVoPinFragmentFactoryProvider(
    private val owner: Fragment,
    private val receiver: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value here resolves the lazy owner on the first call.
        return receiver.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: owner.defaultViewModelProviderFactory
    }

}
