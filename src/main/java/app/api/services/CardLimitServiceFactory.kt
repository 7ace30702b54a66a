package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import lordatra.BraraVioService
import retrofit2.Retrofit

/**
 * Nothing is cached here. Each get() asks the provider for a Retrofit and creates a fresh
 * BraraVioService proxy, so any single-instance behaviour comes from outside this class.
 */
class CardLimitServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<BraraVioService> {
    override fun get(): BraraVioService {
        return provideCardLimitService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): CardLimitServiceFactory {
            return CardLimitServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideCardLimitService(retrofit: Retrofit): BraraVioService {
            // The module result passes through checkNotNull with the @Provides contract message,
            // so a null stops here rather than at an injection site.
            return Preconditions2.checkNotNull(
                ServiceModule.provideCardLimitService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
