/*
 * Supplies TalneraApi through a module contributed to AppScope. It builds it from a derived copy
 * of the shared Retrofit and OkHttpClient whose whole-call timeout comes from the hyperTimeOut
 * setting.
 */
package app.network.di

import app.config.SettingsStore
import injection.config.AppScope
import app.talnera.api.TalneraApi
import com.squareup.anvil.annotations.ContributesTo
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
@ContributesTo(AppScope::class)
class ApiServiceModule {

    @AppScope
    fun provideApiService(
        retrofit: Retrofit,
        okHttpClient: OkHttpClient,
        staticAppConfig: SettingsStore
    ): TalneraApi {
        // A missing setting falls back to 2 seconds; a setting of 5 gives callTimeout(5, SECONDS).
        val timeout = staticAppConfig.getInt("hyperTimeOut")?.toLong() ?: 2L
        return retrofit.newBuilder()
            .client(okHttpClient.newBuilder().callTimeout(timeout, TimeUnit.SECONDS).build())
            .build()
            .create(TalneraApi::class.java)
    }

    private companion object
}
