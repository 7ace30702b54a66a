/*
 * Dagger factory supplying NotificationsApi. On each get, it pulls a Retrofit from the provider
 * and passes it through ApiServiceModule.provideApiService. It fails with a fixed message if the
 * module yields null.
 */
package app.network.di2

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import app.notifications2.NotificationsApi
import retrofit2.Retrofit

class ApiServiceFactory(
    private val module: ApiServiceModule,
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<NotificationsApi> {

    override fun get(): NotificationsApi {
        return provideService(module, retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: ApiServiceModule,
            retrofitProvider: Provider<Retrofit>
        ): ApiServiceFactory {
            return ApiServiceFactory(module, retrofitProvider)
        }

        @JvmStatic
        fun provideService(
            module: ApiServiceModule,
            retrofit: Retrofit
        ): NotificationsApi {
            // checkNotNull throws a NullPointerException carrying this message when the module
            // returns null.
            return Preconditions2.checkNotNull(
                module.provideApiService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
