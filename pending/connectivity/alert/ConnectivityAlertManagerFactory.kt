/*
 * Builds ConnectivityAlertManager instances from three Providers, one per constructor dependency.
 * get() pulls a current value from each provider and hands them to newInstance, which calls the
 * constructor directly; create() only wraps the given providers in a new factory.
 */
package connectivity.alert

import dagger.internal.Factory
import annotations.MethodMarker
import javax.inject.Provider
import app.config.SettingsStore
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings

class ConnectivityAlertManagerFactory(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val intentManagerProvider: Provider<IntentNavigator>,
) : Factory<ConnectivityAlertManager> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            staticAppConfig: Provider<SettingsStore>,
            intentManager: Provider<IntentNavigator>,
        ): ConnectivityAlertManagerFactory = ConnectivityAlertManagerFactory(
            stringLoader,
            staticAppConfig,
            intentManager,
        )

        /**
         * Usable without providers: it passes ready values straight to the constructor.
         */
        @MethodMarker
        fun newInstance(
            stringLoader: LocalizedStrings,
            staticAppConfig: SettingsStore,
            intentManager: IntentNavigator,
        ): ConnectivityAlertManager = ConnectivityAlertManager(
            stringLoader,
            staticAppConfig,
            intentManager,
        )
    }

    /**
     * Each call builds a new manager and calls get() once on each provider.
     */
    override fun get(): ConnectivityAlertManager = newInstance(
        stringLoader = stringLoaderProvider.get(),
        staticAppConfig = staticAppConfigProvider.get(),
        intentManager = intentManagerProvider.get(),
    )
}
