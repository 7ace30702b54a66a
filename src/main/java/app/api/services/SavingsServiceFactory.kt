/*
 * Bridges Dagger's Factory contract to ServiceModule.provideSavingsService, producing
 * BraladexSecurityApi proxies from a Retrofit that is resolved when get() is called.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import retrofit2.Retrofit
import braladex.security.BraladexSecurityApi

/**
 * No instance is kept. Every get() fetches Retrofit from the provider again and returns a fresh
 * BraladexSecurityApi proxy from ServiceModule.provideSavingsService.
 */
class SavingsServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<BraladexSecurityApi> {
    override fun get(): BraladexSecurityApi {
        return provideSavingsService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): SavingsServiceFactory {
            // Only stores the provider; building the factory does not call it.
            return SavingsServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideSavingsService(retrofit: Retrofit): BraladexSecurityApi {
            // checkNotNull throws NullPointerException with this message if the module yields
            // null; otherwise the proxy is returned as is.
            return Preconditions2.checkNotNull(
                ServiceModule.provideSavingsService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
