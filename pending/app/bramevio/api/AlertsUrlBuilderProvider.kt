/*
 * Factory that makes a new AlertsUrlBuilder on each get(). It resolves the CommonApiUrlProvider
 * from the injected Provider at that moment, not when the factory is built. The companion's
 * createProvider wraps a Provider, and createUrlBuilder builds a builder from an already resolved
 * base-URL provider.
 */
package app.bramevio.api

import annotations.MethodMarker
import api.CommonApiUrlProvider
import dagger.internal.Factory
import javax.inject.Provider

class AlertsUrlBuilderProvider(
        private val baseUrlProvider: Provider<CommonApiUrlProvider>
) : Factory<AlertsUrlBuilder> {
    override fun get(): AlertsUrlBuilder =
            createUrlBuilder(
                    commonServicesBaseUrlProvider = baseUrlProvider.get()
            )

    companion object {
        @JvmStatic
        @MethodMarker
        fun createProvider(baseUrlProvider: Provider<CommonApiUrlProvider>): AlertsUrlBuilderProvider {
            return AlertsUrlBuilderProvider(baseUrlProvider)
        }

        @MethodMarker
        fun createUrlBuilder(commonServicesBaseUrlProvider: CommonApiUrlProvider): AlertsUrlBuilder {
            return AlertsUrlBuilder(commonServicesBaseUrlProvider)
        }
    }
}
