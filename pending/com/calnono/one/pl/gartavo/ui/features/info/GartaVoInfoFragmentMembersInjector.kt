/*
 * Holds static setters that place dependencies onto a GartaVoInfoFragment one property at a time.
 * Each setter takes the fragment and one value and makes a single assignment, so the setters share
 * no state and can run in any order. The fragment's matching properties must be writable from
 * outside the fragment for these assignments to compile.
 */
package com.calnono.one.pl.gartavo.ui.features.info

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import device.DeviceInfo
import com.zennotor.util.di.Injector
import app.navigation6.GartaVoFlow
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Copies each dependency onto its field in GartaVoInfoFragment. Nothing is checked or ordered
 * here, so the fragment must not read these fields before the injector has run.
 */
class GartaVoInfoFragmentMembersInjector : Injector<GartaVoInfoFragment> {
    companion object {
        @JvmStatic
        fun injectDeviceInfoManager(instance: GartaVoInfoFragment, deviceInfoManager: DeviceInfo) {
            instance.deviceInfoManager = deviceInfoManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: GartaVoInfoFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectInternalNavigator(instance: GartaVoInfoFragment, navigator: GartaVoFlow) {
            instance.internalNavigator = navigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: GartaVoInfoFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: GartaVoInfoFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: GartaVoInfoFragment, oneTopBarManager: OneTopBarManager) {
            instance.toolbarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: GartaVoInfoFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: GartaVoInfoFragment, factory: ViewModelFactory) {
            instance.viewModelFactory = factory
        }
    }
}
