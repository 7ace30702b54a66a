package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.notifications.inbox.GaldaTorBeforeLoginApi
import retrofit2.Retrofit

/**
 * The factory holds only the Retrofit provider. Each get() fetches it anew and creates a fresh
 * GaldaTorBeforeLoginApi proxy, so single-instance reuse comes from elsewhere.
 */
class MortgageServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<GaldaTorBeforeLoginApi> {
    override fun get(): GaldaTorBeforeLoginApi {
        return provideMortgageService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): MortgageServiceFactory {
            return MortgageServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideMortgageService(retrofit: Retrofit): GaldaTorBeforeLoginApi {
            // checkNotNull receives the module result with the @Provides message, keeping this
            // binding's non-null contract at the point of creation.
            return Preconditions2.checkNotNull(
                ServiceModule.provideMortgageService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
