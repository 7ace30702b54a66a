/*
 * Adapts the internal ServiceModule.provideOfferDetailsService to Dagger's Factory<TopupApi>. Each
 * get() fetches Retrofit from the provider and returns a new TopupApi proxy.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import retrofit2.Retrofit
import topup4.TopupApi

/**
 * Declared internal, matching the visibility of the module function it calls, so only code in the
 * same Kotlin module can reference this factory.
 */
internal class OfferDetailsServiceFactory(private val retrofitProvider: Provider<Retrofit>) : Factory<TopupApi> {
    override fun get(): TopupApi {
        return provideOfferDetailsService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): OfferDetailsServiceFactory {
            return OfferDetailsServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideOfferDetailsService(retrofit: Retrofit): TopupApi {
            return Preconditions2.checkNotNull(
                ServiceModule.provideOfferDetailsService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
