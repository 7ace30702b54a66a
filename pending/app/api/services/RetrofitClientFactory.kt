package app.api.services

import annotations.MethodMarker
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * This is one of two Retrofit factories that take the same OkHttpClient and Gson. This one calls
 * provideRetrofitTertiary, so swapping in RetrofitBuilderFactory changes which module method
 * builds the client.
 */
class RetrofitClientFactory(private val okHttpClientProvider: L20.a_2<OkHttpClient>, private val gsonProvider: L20.a_2<Gson>) : aW.e_2<Retrofit> {

    /**
     * Both providers are read on every get(), before provide runs.
     */
    override fun get() = RetrofitClientFactory.provide(okHttpClient = okHttpClientProvider.get(), gson = gsonProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            okHttpClientProvider: L20.a_2<OkHttpClient>,
            gsonProvider: L20.a_2<Gson>
        ): RetrofitClientFactory {
            return RetrofitClientFactory(okHttpClientProvider = okHttpClientProvider, gsonProvider = gsonProvider)
        }

        @MethodMarker
        fun provide(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideRetrofitTertiary(okHttpClient = okHttpClient, gson = gson), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
