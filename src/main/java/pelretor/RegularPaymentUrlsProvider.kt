/*
 * Dagger factory for RegularPaymentUrls. Each get call resolves the URL provider and builds a new
 * instance through provide.
 */
package pelretor

import api.CommonApiUrlProvider

class RegularPaymentUrlsProvider(
    private val provider: javax.inject.Provider<CommonApiUrlProvider>
) : dagger.internal.Factory<RegularPaymentUrls> {
    override fun get(): RegularPaymentUrls {
        return provide(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: javax.inject.Provider<CommonApiUrlProvider>): RegularPaymentUrlsProvider {
            return RegularPaymentUrlsProvider(provider)
        }

        @JvmStatic
        fun provide(commonServicesBaseUrlProvider: CommonApiUrlProvider): RegularPaymentUrls {
            return RegularPaymentUrls(commonServicesBaseUrlProvider)
        }
    }
}
