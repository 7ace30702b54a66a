/*
 * Builds an AccountsService for injection: get() fetches a Retrofit from retrofitProvider, and
 * provide passes it to ServiceModule.provideDeviceService and guards against a null result.
 */
package app.api.services

import accounts3.AccountsService
import annotations.MethodMarker
import retrofit2.Retrofit

/**
 * Only the Retrofit provider is stored, so every get() repeats both the provider lookup and the
 * module call.
 */
class CacheServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<AccountsService> {

    override fun get() = CacheServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): CacheServiceFactory {
            return CacheServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): AccountsService {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideDeviceService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
