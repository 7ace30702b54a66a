/*
 * Produces a CardsService: get() fetches a Retrofit from retrofitProvider, and provide passes it
 * to ServiceModule.provideRegistrationService and checks the result for null.
 */
package app.api.services

import annotations.MethodMarker
import app.cards.data.CardsService
import retrofit2.Retrofit

class SettingsServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<CardsService> {

    /**
     * No instance is remembered here, so every get() repeats the provider lookup and the module
     * call.
     */
    override fun get() = SettingsServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): SettingsServiceFactory {
            return SettingsServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): CardsService {
            // A null return from the module causes checkNotNull to throw instead of returning.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideRegistrationService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
