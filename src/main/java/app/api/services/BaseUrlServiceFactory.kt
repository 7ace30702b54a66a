/*
 * Supplies a BankingGateway, and unlike the Retrofit-based factories it depends on a
 * TokenProvider. get() reads that value from baseUrlProvider and passes it through provide to
 * ServiceModule.provideWebServicesBaseUrl, where a null result becomes a NullPointerException.
 */
package app.api.services

import annotations.MethodMarker
import app.gateway.banking.BankingGateway
import app.gateway.banking.TokenProvider

class BaseUrlServiceFactory(private val baseUrlProvider: javax.inject.Provider<TokenProvider>) : dagger.internal.Factory<BankingGateway> {

    override fun get() = BaseUrlServiceFactory.provide(baseUrlProvider = baseUrlProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(baseUrlProvider: javax.inject.Provider<TokenProvider>): BaseUrlServiceFactory {
            return BaseUrlServiceFactory(baseUrlProvider = baseUrlProvider)
        }

        @MethodMarker
        fun provide(baseUrlProvider: TokenProvider): BankingGateway {
            // The TokenProvider is forwarded unchanged as webServicesBaseUrlProvider, and
            // checkNotNull hands back the same non-null reference it received.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideWebServicesBaseUrl(webServicesBaseUrlProvider = baseUrlProvider), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
