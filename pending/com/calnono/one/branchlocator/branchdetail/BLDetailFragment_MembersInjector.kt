/*
 * Sets a BLDetailFragment's viewModelFactory through Dagger's MembersInjector contract.
 * injectMembers resolves a value from the Provider and passes it to the static
 * injectViewModelFactory, which assigns it to the fragment's field.
 */
package com.calnono.one.branchlocator.branchdetail

import javax.inject.Provider
import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import dagger.MembersInjector

class BLDetailFragment_MembersInjector(
    private val viewModelFactory: Provider<ViewModelFactory>
) : MembersInjector<BLDetailFragment> {

    override fun injectMembers(instance: BLDetailFragment) {
        // Provider.get runs on every injection rather than once at construction, so each fragment
        // gets the value the provider yields at that moment.
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(viewModelFactory: Provider<ViewModelFactory>): MembersInjector<BLDetailFragment> =
            BLDetailFragment_MembersInjector(viewModelFactory)

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: BLDetailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
