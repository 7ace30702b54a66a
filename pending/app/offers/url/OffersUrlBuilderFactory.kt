/*
 * Dagger factory for OffersUrlBuilder. get() resolves the injected provider on each call and
 * returns a new builder, with no caching. create wraps a provider, and newInstance builds straight
 * from a provider that is already resolved.
 */
package app.offers.url

import annotations.MethodMarker
import api.CommonApiUrlProvider
import javax.inject.Provider
import dagger.internal.Factory

internal class OffersUrlBuilderFactory(
    private val commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>
) : Factory<OffersUrlBuilder> {
    override fun get(): OffersUrlBuilder =
        newInstance(commonServicesBaseUrlProvider.get())

    companion object {
        @MethodMarker
        fun create(commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>): OffersUrlBuilderFactory =
            OffersUrlBuilderFactory(commonServicesBaseUrlProvider)

        @MethodMarker
        fun newInstance(commonServicesBaseUrlProvider: CommonApiUrlProvider): OffersUrlBuilder =
            OffersUrlBuilder(commonServicesBaseUrlProvider)
    }
}
