/*
 * Hands a DalteDorConfigurationByPackageFragment its collaborators through static setters, one per
 * dependency. Each setter writes exactly one field of the given fragment and overwrites whatever
 * that field held. Because no setter reads another's field, the calls do not depend on each other
 * and can run in any order.
 */
package com.calnono.one.daltedor.ui.feature.configurationbypackage

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import app.alerts.DalteDorFragmentNavigator
import app.resources5.LocalizedStrings as StringLoader
import alerts.tracking.AlertTracker
import app.viewmodel2.ViewModelFactory

class DalteDorConfigurationByPackageFragmentInjector : Marker<DalteDorConfigurationByPackageFragment> {

    companion object {
        @JvmStatic
        fun injectNavigator(
            dalteDorConfigurationByPackageFragment: DalteDorConfigurationByPackageFragment,
            dalteDorNavigator: DalteDorFragmentNavigator
        ) {
            dalteDorConfigurationByPackageFragment.navigator = dalteDorNavigator
        }

        @JvmStatic
        fun injectTracker(
            dalteDorConfigurationByPackageFragment: DalteDorConfigurationByPackageFragment,
            dalteDorTracker: AlertTracker
        ) {
            dalteDorConfigurationByPackageFragment.tracker = dalteDorTracker
        }

        @JvmStatic
        fun injectStringLoader(
            dalteDorConfigurationByPackageFragment: DalteDorConfigurationByPackageFragment,
            stringLoader: StringLoader
        ) {
            // The loader is stored in the fragment's resourceProvider field, so code reading
            // resourceProvider gets this StringLoader.
            dalteDorConfigurationByPackageFragment.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            dalteDorConfigurationByPackageFragment: DalteDorConfigurationByPackageFragment,
            toolbarManager: OneTopBarManager
        ) {
            dalteDorConfigurationByPackageFragment.topbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            dalteDorConfigurationByPackageFragment: DalteDorConfigurationByPackageFragment,
            viewModelFactory: ViewModelFactory
        ) {
            dalteDorConfigurationByPackageFragment.viewModelFactory = viewModelFactory
        }
    }
}
