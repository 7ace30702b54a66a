/*
 * Supplies a BlikSettingsApi: get() obtains a Retrofit and provide builds the API through
 * ServiceModule.provideConsentService, rejecting null.
 */
package app.api.services

import annotations.MethodMarker
import blik.settings2.BlikSettingsApi
import retrofit2.Retrofit

class MediaServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<BlikSettingsApi> {

    /**
     * The Retrofit is resolved when get() runs, not at construction, so this factory can be
     * created before the provider is able to produce a value.
     */
    override fun get() = MediaServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): MediaServiceFactory {
            return MediaServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): BlikSettingsApi {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideConsentService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
