/*
 * Hands dependencies to a BaseRememberedUserFragment through static helpers, one helper per
 * dependency. Each helper takes the fragment and one object and passes that object to a single
 * setter on the fragment. The view-model factory is the exception and is assigned straight to its
 * property. The helpers share no state and check nothing, so the code itself imposes no order
 * among them. @JvmStatic lets Java-side injection code call them as plain static methods.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import analytics2.AnalyticsTracker
import biometric.BiometricCryptoHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import dagger.MembersInjector
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.login.flow.LoginFragmentNavigator
import app.intent.IntentNavigator
import permission.PermissionChecker
import app.resources5.LocalizedStrings
import session2.AliasStorage
import launcher.shortcuts.ShortcutsRefresher
import app.snackbar.SnackbarHolder
import transfer.validation2.ValidityCheck
import app.viewmodel2.ViewModelFactory

class RememberedUserFragmentMembersInjector : MembersInjector<BaseRememberedUserFragment> {

    companion object {
        @JvmStatic
        fun injectActivityNavigator(instance: BaseRememberedUserFragment, activityNavigator: ActivityNavigator) {
            instance.setNavigationManager(activityNavigator)
        }

        @JvmStatic
        fun injectAliasStorage(instance: BaseRememberedUserFragment, aliasStorage: AliasStorage) {
            instance.setUserAliasProvider(aliasStorage)
        }

        @JvmStatic
        fun injectAppBuildTypeProvider(instance: BaseRememberedUserFragment, appBuildTypeProvider: ValidityCheck) {
            // The ValidityCheck reaches the fragment through setSecurityStatusProvider. The
            // setter, not the parameter name, decides which fragment member holds it.
            instance.setSecurityStatusProvider(appBuildTypeProvider)
        }

        @JvmStatic
        fun injectBiometricManager(instance: BaseRememberedUserFragment, biometricManager: BiometricCryptoHandler) {
            instance.setBiometricsManager(biometricManager)
        }

        @JvmStatic
        fun injectCoreConfig(instance: BaseRememberedUserFragment, coreConfig: CurrencyFormatOptions) {
            // The CurrencyFormatOptions value is stored through setSessionRepository, so the
            // fragment reads it wherever that setter puts it.
            instance.setSessionRepository(coreConfig)
        }

        @JvmStatic
        fun injectDeepLinkIntentParser(
            instance: BaseRememberedUserFragment,
            deepLinkIntentParser: DeepLinkNavigationResolver
        ) {
            instance.setDeeplinkResolver(deepLinkIntentParser)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: BaseRememberedUserFragment, globalNavigator: NavigationCommands) {
            instance.setFlowNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectIntentManager(instance: BaseRememberedUserFragment, intentManager: IntentNavigator) {
            // The IntentNavigator goes into setBraraVioManager. Keep this pairing if either type
            // or setter changes.
            instance.setBraraVioManager(intentManager)
        }

        @JvmStatic
        fun injectInternalNavigator(instance: BaseRememberedUserFragment, internalNavigator: LoginFragmentNavigator) {
            instance.setLoginDialogNavigator(internalNavigator)
        }

        @JvmStatic
        fun injectLauncherShortcutsManager(
            instance: BaseRememberedUserFragment,
            launcherShortcutsManager: ShortcutsRefresher
        ) {
            // The ShortcutsRefresher is handed over through setUserSessionManager.
            instance.setUserSessionManager(launcherShortcutsManager)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BaseRememberedUserFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.setLoadingManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectLoginEntryPointHolder(
            instance: BaseRememberedUserFragment,
            loginEntryPointHolder: LoginEntryPointHolder
        ) {
            // LoginEntryPointHolder is annotated @Singleton. A component that honours that scope
            // therefore gives the fragment the same holder that other consumers read and write.
            instance.setLoginEntryPointProvider(loginEntryPointHolder)
        }

        @JvmStatic
        fun injectOnePermissionsManager(instance: BaseRememberedUserFragment, onePermissionsManager: PermissionChecker) {
            // The PermissionChecker is delivered through setFeatureFlagManager.
            instance.setFeatureFlagManager(onePermissionsManager)
        }

        @JvmStatic
        fun injectStringLoader(instance: BaseRememberedUserFragment, stringLoader: LocalizedStrings) {
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(instance: BaseRememberedUserFragment, toolbarManager: GenericToolbarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectTopSnackbarManager(instance: BaseRememberedUserFragment, topSnackbarManager: SnackbarHolder) {
            // The SnackbarHolder is delivered through setAuthenticationHelper.
            instance.setAuthenticationHelper(topSnackbarManager)
        }

        @JvmStatic
        fun injectTrackerManager(instance: BaseRememberedUserFragment, trackerManager: AnalyticsTracker) {
            instance.setAnalyticsTracker(trackerManager)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BaseRememberedUserFragment, viewModelFactory: ViewModelFactory) {
            // This is a Kotlin property assignment, so it still runs the property's setter if the
            // fragment defines one.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
