/*
 * A Dagger Factory for AlertsNavigationProvider with a shared INSTANCE. get delegates to
 * provideNavigationProvider, which builds a fresh provider each time. The provider has no
 * dependencies, so no arguments are needed.
 */
package alerts.navigation

import annotations.MethodMarker
import dagger.internal.Factory

public class AlertsNavigationProviderFactory private constructor() : Factory<AlertsNavigationProvider> {
    override fun `get`(): AlertsNavigationProvider = provideNavigationProvider()

    public companion object {
        @JvmField
        public val INSTANCE: AlertsNavigationProviderFactory = AlertsNavigationProviderFactory()

        @MethodMarker
        @JvmStatic
        public fun create(): AlertsNavigationProviderFactory = INSTANCE

        @MethodMarker
        @JvmStatic
        public fun provideNavigationProvider(): AlertsNavigationProvider =
            AlertsNavigationProvider()
    }
}
