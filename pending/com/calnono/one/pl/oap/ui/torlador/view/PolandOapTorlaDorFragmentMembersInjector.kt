/*
 * Assigns dependencies onto an existing PolandOapTorlaDorFragment through static methods on the
 * companion, each taking the fragment and one value and storing that value on it. No method reads
 * or checks the fragment, so the calls can run in any order, and a later call for the same
 * dependency overwrites the earlier value. @JvmStatic lets Java callers invoke each method as a
 * static method of the class.
 */
package com.calnono.one.pl.oap.ui.torlador.view

import annotations.MethodMarker
import biometric.BiometricCryptoHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import dagger.MembersInjector
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.util.android.SecureWindowManager
import app.store.Store
import app.viewmodel2.ViewModelFactory

class PolandOapTorlaDorFragmentMembersInjector : MembersInjector<PolandOapTorlaDorFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectBiometricManager(
            instance: PolandOapTorlaDorFragment,
            biometricManager: BiometricCryptoHandler
        ) {
            // Stored in biometricsManager, with an s, although the method and parameter say
            // biometricManager.
            instance.biometricsManager = biometricManager
        }


        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: PolandOapTorlaDorFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The DynatraceLogger goes into the logger property, whose name does not match the
            // parameter's.
            instance.logger = dynatraceManager
        }


        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: PolandOapTorlaDorFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }


        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: PolandOapTorlaDorFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }


        @JvmStatic
        @MethodMarker
        fun injectScreenshotBlocker(
            instance: PolandOapTorlaDorFragment,
            screenshotBlocker: SecureWindowManager
        ) {
            // The SecureWindowManager is kept in screenTracker, so searching the fragment for a
            // screenshot property will not find it.
            instance.screenTracker = screenshotBlocker
        }


        @JvmStatic
        @MethodMarker
        fun injectSessionManager(
            instance: PolandOapTorlaDorFragment,
            sessionManager: SessionManager
        ) {
            instance.sessionManager = sessionManager
        }


        @JvmStatic
        @MethodMarker
        fun injectSharedData(
            instance: PolandOapTorlaDorFragment,
            sharedDataInterface: Store
        ) {
            // The only method that calls a fragment method instead of assigning a property, so any
            // logic inside setBottomSheetHost runs during injection.
            instance.setBottomSheetHost(sharedDataInterface)
        }


        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: PolandOapTorlaDorFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }


        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: PolandOapTorlaDorFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }


        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: PolandOapTorlaDorFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // The ViewModelFactory lands in the fragment property named component.
            instance.component = viewModelFactory
        }
    }
}
