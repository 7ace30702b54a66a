/*
 * Builds Retrofit instances for Dagger from two providers. get() obtains an OkHttpClient and a
 * Gson, then ServiceModule.provideRetrofit assembles a Retrofit that uses that client and a Gson
 * converter.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitFactory(
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val gsonProvider: Provider<Gson>
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        // Arguments are evaluated left to right, so the OkHttpClient provider is asked before the
        // Gson provider. A new Retrofit is built on every call.
        return provideRetrofit(okHttpClientProvider.get(), gsonProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(okHttpClient: Provider<OkHttpClient>, gson: Provider<Gson>): RetrofitFactory {
            return RetrofitFactory(okHttpClient, gson)
        }

        @MethodMarker
        fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            return Preconditions2.checkNotNull(
                ServiceModule.provideRetrofit(okHttpClient, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
