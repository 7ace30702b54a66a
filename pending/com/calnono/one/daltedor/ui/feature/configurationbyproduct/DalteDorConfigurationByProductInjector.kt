/*
 * Sets the configuration-by-product fragment's dependencies one at a time. Each static inject
 * method takes the fragment instance and one dependency, then writes that dependency into the
 * matching fragment property, replacing any earlier value. The methods don't depend on each other
 * and can run in any order. The class holds no state of its own.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injector.MembersInjection
import app.alerts.DalteDorFragmentNavigator
import app.resources5.LocalizedStrings
import alerts.tracking.AlertTracker
import app.viewmodel2.ViewModelFactory

internal class DalteDorConfigurationByProductInjector :
    MembersInjection<DalteDorConfigurationByProductFragment> {
    companion object {

        @JvmStatic
        fun injectNavigator(
            instance : DalteDorConfigurationByProductFragment,
        dalteDorNavigator : DalteDorFragmentNavigator
        ) {
            instance.dalteDorNavigator = dalteDorNavigator
        }

        @JvmStatic
        fun injectTracker(
            instance : DalteDorConfigurationByProductFragment,
        dalteDorTracker : AlertTracker
        ) {
            instance.dalteDorTracker = dalteDorTracker
        }

        @JvmStatic
        fun injectLoadingManager(
            instance : DalteDorConfigurationByProductFragment,
        loadingFragmentManager : LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance : DalteDorConfigurationByProductFragment,
        stringLoader : LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance : DalteDorConfigurationByProductFragment,
        toolbarManager : OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance : DalteDorConfigurationByProductFragment,
        viewModelFactory : ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
