/*
 * Dagger-style Factory that builds a new PfmUrls on every get(), resolving the
 * CommonApiUrlProvider from the injected Provider at that moment. The named companion offers a
 * static createProvider for wiring and provide for direct construction.
 */
package app.pfm2

import annotations.MethodMarker
import api.CommonApiUrlProvider
import dagger.internal.Factory
import javax.inject.Provider

class PfmUrlsProvider(private val baseUrlProvider: Provider<CommonApiUrlProvider>) : Factory<PfmUrls> {
    override fun get(): PfmUrls = PfmUrlsFactory.provide(baseUrlProvider.get())

    companion object PfmUrlsFactory {
        @JvmStatic
        @MethodMarker
        fun createProvider(baseUrlProvider: Provider<CommonApiUrlProvider>): PfmUrlsProvider =
            PfmUrlsProvider(baseUrlProvider)

        @MethodMarker
        fun provide(commonApiUrlProvider: CommonApiUrlProvider): PfmUrls =
            PfmUrls(commonApiUrlProvider)
    }
}
