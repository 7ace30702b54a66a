/*
 * Follows the same flow as RetrofitFactory but routes to ServiceModule.provideRetrofitSecondary.
 * get() resolves an OkHttpClient and a Gson from their providers and builds a Retrofit from them.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitSecondaryFactory(
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val gsonProvider: Provider<Gson>
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        // No instance is cached, so every call yields a separate Retrofit. Whether the client and
        // the Gson are shared depends on what their providers return.
        return provideRetrofitSecondary(okHttpClientProvider.get(), gsonProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            okHttpClient: Provider<OkHttpClient>,
            gson: Provider<Gson>
        ): RetrofitSecondaryFactory {
            return RetrofitSecondaryFactory(okHttpClient, gson)
        }

        @MethodMarker
        fun provideRetrofitSecondary(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            // Throws NullPointerException carrying this message on a null result.
            return Preconditions2.checkNotNull(
                ServiceModule.provideRetrofitSecondary(okHttpClient, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
