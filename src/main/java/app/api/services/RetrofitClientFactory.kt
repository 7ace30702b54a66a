/*
 * Builds a Retrofit from an OkHttpClient and a Gson supplied by two providers. get() reads both
 * and passes them to provide, which calls ServiceModule.provideRetrofitTertiary and rejects a null
 * result.
 */
package app.api.services

import annotations.MethodMarker
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitClientFactory(private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>, private val gsonProvider: javax.inject.Provider<Gson>) : dagger.internal.Factory<Retrofit> {

    /**
     * The OkHttpClient is fetched first and then the Gson, following the written order of the
     * named arguments; nothing is cached between calls.
     */
    override fun get() = RetrofitClientFactory.provide(okHttpClient = okHttpClientProvider.get(), gson = gsonProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
            gsonProvider: javax.inject.Provider<Gson>
        ): RetrofitClientFactory {
            return RetrofitClientFactory(okHttpClientProvider = okHttpClientProvider, gsonProvider = gsonProvider)
        }

        @MethodMarker
        fun provide(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            // RetrofitBuilderFactory has identical parameters but calls provideRetrofitQuaternary,
            // so choosing between the two factories chooses the module method that builds the
            // Retrofit.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideRetrofitTertiary(okHttpClient = okHttpClient, gson = gson), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
