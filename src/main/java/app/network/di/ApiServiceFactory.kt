/*
 * Dagger factory that yields the TalneraApi binding. get asks each provider for its instance on
 * every call and hands them, with the module, to provideApiService. That method delegates to
 * ApiServiceModule.provideApiService and passes the result through checkNotNull, which throws
 * NullPointerException with the given message if the module returned null. The module is called
 * anew each time get runs.
 */
package app.network.di

import annotations.MethodMarker
import app.config.SettingsStore
import javax.inject.Provider
import app.talnera.api.TalneraApi
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class ApiServiceFactory(
    private val module: ApiServiceModule,
    private val retrofitProvider: Provider<Retrofit>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val staticAppConfigProvider: Provider<SettingsStore>
) : Factory<TalneraApi> {
    override fun get(): TalneraApi =
        provideApiService(
            module,
            retrofitProvider.get(),
            okHttpClientProvider.get(),
            staticAppConfigProvider.get()
        )

    companion object {
        // Only stores the providers; nothing is resolved until get is called.
        @MethodMarker
        @JvmStatic
        fun newFactory(
            module: ApiServiceModule,
            retrofit: Provider<Retrofit>,
            okHttpClient: Provider<OkHttpClient>,
            staticAppConfig: Provider<SettingsStore>
        ): ApiServiceFactory = ApiServiceFactory(module, retrofit, okHttpClient, staticAppConfig)

        @MethodMarker
        fun provideApiService(
            module: ApiServiceModule,
            retrofit: Retrofit,
            okHttpClient: OkHttpClient,
            staticAppConfig: SettingsStore
        ): TalneraApi =
            Preconditions2.checkNotNull(
                module.provideApiService(
                    retrofit,
                    okHttpClient,
                    staticAppConfig
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
