/*
 * Supplies CardMovementDetailApi instances as a Dagger Factory. Each get call takes a Retrofit
 * from the provider and delegates to ServiceModule.provideService. The result goes through a
 * non-null check. The static create and provideService functions let callers build the factory or
 * the service without an instance.
 */
package app.service.di

import cards.api.CardMovementDetailApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ServiceFactory(
    private val module: ServiceModule,
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<CardMovementDetailApi> {

    override fun get(): CardMovementDetailApi {
        // Calls retrofitProvider.get on every invocation, then builds the service from that
        // Retrofit.
        return provideService(module, retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: ServiceModule, retrofitProvider: Provider<Retrofit>): ServiceFactory {
            return ServiceFactory(module, retrofitProvider)
        }

        @JvmStatic
        fun provideService(module: ServiceModule, retrofit: Retrofit): CardMovementDetailApi {
            // If the module returns null, checkNotNull fails with this message instead of
            // returning null.
            return Preconditions.checkNotNull(
                module.provideService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
