/*
 * Factory around NetworkModule.provideRetrofit: get() pulls an OkHttpClient and Gson from their
 * providers and delegates to the static helper, which rejects a null result.
 */
package network

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitFactory(
  private val module: NetworkModule,

  private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,

  private val gsonProvider: javax.inject.Provider<Gson>
) : e_2<Retrofit> {

  override fun get(): Retrofit {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(module: NetworkModule,
        okHttpClientProvider: javax.inject.Provider<OkHttpClient>, gsonProvider: javax.inject.Provider<Gson>): RetrofitFactory {
      // Only stores the module and the providers; nothing is built until get().
      return RetrofitFactory(module, okHttpClientProvider, gsonProvider)
    }

    @JvmStatic
    fun provideRetrofit(module: NetworkModule, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
      // If the module returns null, checkNotNull throws a NullPointerException with this message,
      // so null never reaches callers.
      return i_2.checkNotNull(module.provideRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
