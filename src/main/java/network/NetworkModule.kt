/*
 * Dagger module that builds app-scoped Retrofit instances from an injected OkHttpClient and Gson.
 * Each one gets a Gson converter and a fixed base URL.
 */
package network

import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@ContributesTo(injection.config.AppScope::class)
@Module
class NetworkModule {

    /**
     * The app scope means Dagger builds this once per component and then reuses it.
     */
    @injection.config.AppScope
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://tobereplaced.com")
            .client(
                okHttpClient
            )
            .build()
    }

    /**
     * Set up exactly like provideRetrofit, so both share the HTTP client, converter and base URL;
     * only the provider method differs.
     */
    @Provides
    @injection.config.AppScope
    fun provideSecondaryRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://tobereplaced.com")
            .client(
                okHttpClient
            )
            .build()
    }
}
