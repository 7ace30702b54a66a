package app.api.services

import annotations.MethodMarker
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit for the graph from two inputs, an OkHttpClient and a Gson, each taken from its
 * own provider when get() runs. provide passes both to ServiceModule.provideRetrofitQuaternary,
 * and a null result becomes a NullPointerException.
 */
class RetrofitBuilderFactory(private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>, private val gsonProvider: javax.inject.Provider<Gson>) : dagger.internal.Factory<Retrofit> {

    /**
     * Named arguments are evaluated in the order written, so the OkHttpClient provider is queried
     * before the Gson provider.
     */
    override fun get() = RetrofitBuilderFactory.provide(okHttpClient = okHttpClientProvider.get(), gson = gsonProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
            gsonProvider: javax.inject.Provider<Gson>
        ): RetrofitBuilderFactory {
            // Both providers are stored as given and are not read until get().
            return RetrofitBuilderFactory(okHttpClientProvider = okHttpClientProvider, gsonProvider = gsonProvider)
        }

        @MethodMarker
        fun provide(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            // RetrofitClientFactory takes the same inputs and returns the same type, and differs
            // only in calling provideRetrofitTertiary, so the module method called here decides
            // which Retrofit this factory yields.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideRetrofitQuaternary(okHttpClient = okHttpClient, gson = gson), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
