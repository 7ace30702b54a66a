/*
 * Assigns each of the eight @Inject properties of FullReloadFragment through its own static
 * setter, one setter per field. Each setter only writes the lateinit property. A field that is
 * never set stays uninitialized, and the fragment throws when it reads it.
 * FullReloadFragment.onAttach gets the same result through SessionInjector.inject.
 */
package com.calnono.one.session.ui.feature.fullreload

import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import currency.format.CurrencyFormatOptions
import injection.InstanceInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class FullReloadFragmentInjector : InstanceInjector<FullReloadFragment> {
    companion object {

        @JvmStatic
        fun injectActivityNavigator(instance: FullReloadFragment, activityNavigator: ActivityNavigator) {
            // The fragment uses this to open the private start screen once loading has finished.
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectBackStackObservable(instance: FullReloadFragment, backStackObservable: BackStackObservable) {
            // The fragment resets this before it navigates away.
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectCoreConfig(instance: FullReloadFragment, coreConfig: CurrencyFormatOptions) {
            // loaderSettings() on this value sets up the loading view.
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectImageManager(instance: FullReloadFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectLocaleManager(instance: FullReloadFragment, localeManager: LocaleManager) {
            // The fragment's initLanguage callback depends on this manager to trigger navigation.
            instance.localeManager = localeManager
        }

        @JvmStatic
        fun injectStringLoader(instance: FullReloadFragment, stringLoader: LocalizedStrings) {
            // The fragment's UI reads this for the loading message and the action text.
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: FullReloadFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: FullReloadFragment, viewModelFactory: ViewModelFactory) {
            // This must be set before the fragment's viewModel is first accessed in onViewCreated.
            instance.viewModelFactory = viewModelFactory
        }

    }
}
