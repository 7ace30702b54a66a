/*
 * Sets the injectable properties of an ActivityDateBottomSheet from four providers. injectMembers
 * asks each Provider for a value on every call and passes it to a static helper, and each helper
 * only assigns one property. The helpers can also be called on their own with values already in
 * hand. The sheet has to exist before anything is set, so none of these properties can be read by
 * code that runs while it is being constructed.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.AliasesViewModel.SharedAliasesViewModelFactory
import dagger.MembersInjector
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class ActivityDateBottomSheetMembersInjector(
    private val sharedViewModelFactory: Provider<SharedAliasesViewModelFactory>,
    private val loadingFragmentManager: Provider<LoadingFragmentManager>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val viewModelFactory: Provider<ViewModelFactory>,
) : MembersInjector<ActivityDateBottomSheet> {
    /**
     * The order is shared view model factory, loading manager, string loader, then view model
     * factory. No setter reads another property, so no step relies on an earlier one.
     */
    override fun injectMembers(instance: ActivityDateBottomSheet) {
        injectSharedViewModelFactory(instance, sharedViewModelFactory.get())
        injectLoadingFragmentManager(instance, loadingFragmentManager.get())
        injectStringLoader(instance, stringLoader.get())
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    companion object {
        @JvmStatic
        fun injectLoadingFragmentManager(instance: ActivityDateBottomSheet, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectSharedViewModelFactory(instance: ActivityDateBottomSheet, sharedViewModelFactory: SharedAliasesViewModelFactory) {
            instance.sharedViewModelFactory = sharedViewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: ActivityDateBottomSheet, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ActivityDateBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
