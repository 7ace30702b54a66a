/*
 * Supplies a BlikService to the Dagger graph: get() takes a Retrofit from the injected provider
 * and hands it to provide, which builds the service through ServiceModule.provideSecurityService.
 * A null result from the module is rejected there with a NullPointerException.
 */
package app.api.services

import annotations.MethodMarker
import blik4.BlikService
import retrofit2.Retrofit

class AuthServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<BlikService> {

    /**
     * Nothing is cached in this factory, so each get() asks the provider again and calls the
     * module again.
     */
    override fun get() = AuthServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): AuthServiceFactory {
            return AuthServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): BlikService {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideSecurityService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
