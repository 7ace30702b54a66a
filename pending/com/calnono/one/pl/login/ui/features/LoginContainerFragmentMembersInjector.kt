/*
 * Static setters that write dependencies into a LoginContainerFragment, one dependency per method.
 * Each method takes the fragment and one value and stores it in a fragment member, with no checks
 * and no state shared between calls. They can therefore run in any order, and calling one twice
 * simply overwrites the earlier value. The class holds nothing itself; it only implements Marker
 * for the fragment type. @JvmStatic lets Java callers invoke the methods without going through
 * Companion.
 */
package com.calnono.one.pl.login.ui.features

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import app.util.android.SecureWindowManager
import app.viewmodel2.ViewModelFactory
import biometric.BiometricCryptoHandler
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import app.protection.Marker

class LoginContainerFragmentMembersInjector : Marker<LoginContainerFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectBackStackObservable(
            instance: LoginContainerFragment,
            backStackObservable: BackStackObservable
        ) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        @MethodMarker
        fun injectBackgroundThemeManager(
            instance: LoginContainerFragment,
            backgroundThemeManager: BackgroundThemeManager
        ) {
            instance.backgroundThemeManager = backgroundThemeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectBiometricManager(
            instance: LoginContainerFragment,
            biometricManager: BiometricCryptoHandler
        ) {
            // The BiometricCryptoHandler is stored in authManager, so code reading the fragment
            // must look there rather than for a field named after the parameter.
            instance.authManager = biometricManager
        }

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: LoginContainerFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The logger ends up in analyticsLogger.
            instance.analyticsLogger = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: LoginContainerFragment,
            globalNavigator: NavigationCommands
        ) {
            // This goes through setNavigator instead of a direct assignment, so any logic in that
            // setter runs at injection time.
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(
            instance: LoginContainerFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun injectLoginEntryPointHolder(
            instance: LoginContainerFragment,
            loginEntryPointHolder: LoginEntryPointHolder
        ) {
            // The holder is stored as entryPointProvider.
            instance.entryPointProvider = loginEntryPointHolder
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(
            instance: LoginContainerFragment,
            navigator: LoginFragmentNavigator
        ) {
            // The LoginFragmentNavigator is stored in bottomSheetManager, not in a navigator
            // field.
            instance.bottomSheetManager = navigator
        }

        @JvmStatic
        @MethodMarker
        fun injectScreenshotBlocker(
            instance: LoginContainerFragment,
            screenshotBlocker: SecureWindowManager
        ) {
            // The SecureWindowManager is stored in sessionTracker.
            instance.sessionTracker = screenshotBlocker
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedViewModelFactory(
            instance: LoginContainerFragment,
            sharedViewModelFactory: LoginViewModelFactory
        ) {
            // The LoginViewModelFactory goes into dialogFactory, separate from the
            // ViewModelFactory that injectViewModelFactory writes to viewModelFactory.
            instance.dialogFactory = sharedViewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: LoginContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: LoginContainerFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: LoginContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
