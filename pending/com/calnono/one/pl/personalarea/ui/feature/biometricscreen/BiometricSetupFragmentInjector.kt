package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import dagger.MembersInjector as b_2
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import biometric.BiometricCryptoHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.GlobalNavigator

/**
 * Holds only static helpers. Each one writes a single dependency into an already created
 * BiometricSetupFragment and returns nothing. Calling one again replaces the earlier value.
 */
class BiometricSetupFragmentInjector : b_2<BiometricSetupFragment> {

    companion object {

        /**
         * Injects LoadingFragmentManager into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param loadingFragmentManager The object to be injected.
         */
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BiometricSetupFragment, loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }


        /**
         * Injects GlobalNavigator into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param globalNavigator The object to be injected.
         */
        @JvmStatic
        fun injectGlobalNavigator(
            instance: BiometricSetupFragment, globalNavigator: GlobalNavigator
        ) {
            instance.navigator = globalNavigator
        }

        /**
         * Injects ErrorHandler into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param errorHandler The object to be injected.
         */
        @JvmStatic
        fun injectErrorHandler(
            instance: BiometricSetupFragment, errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        /**
         * Injects SharedData into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param sharedDataInterface The object to be injected.
         */
        @JvmStatic
        fun injectSharedData(
            instance: BiometricSetupFragment, sharedDataInterface: Store
        ) {
            // The Store parameter is named sharedDataInterface but is assigned to stateStore.
            instance.stateStore = sharedDataInterface
        }

        /**
         * Injects IntentManager into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param intentManager The object to be injected.
         */
        @JvmStatic
        fun injectIntentManager(
            instance: BiometricSetupFragment, intentManager: IntentNavigator
        ) {
            // The IntentNavigator goes into the field named biometricsConfig. The field name does
            // not match the type or the parameter name intentManager.
            instance.biometricsConfig = intentManager
        }

        /**
         * Injects StringLoader into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param stringLoader The object to be injected.
         */
        @JvmStatic
        fun injectStringLoader(
            instance: BiometricSetupFragment, stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings passed as stringLoader is stored in resourceProvider.
            instance.resourceProvider = stringLoader
        }

        /**
         * Injects BiometricManager into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param biometricManager The object to be injected.
         */
        @JvmStatic
        fun injectBiometricManager(
            instance: BiometricSetupFragment, biometricManager: BiometricCryptoHandler
        ) {
            // This is the only helper that calls a setter method instead of assigning a property,
            // so any logic inside setBiometricsHandler runs at injection time.
            instance.setBiometricsHandler(biometricManager)
        }

        /**
         * Injects ViewModelFactory into [BiometricSetupFragment] via the setter or property.
         *
         * @param instance The instance of [BiometricSetupFragment].
         * @param viewModelFactory The object to be injected.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: BiometricSetupFragment, viewModelFactory: ViewModelFactory
        ) {
            // The fragment keeps the factory, not a view model. Which view model it builds is
            // decided by the fragment's own code.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
