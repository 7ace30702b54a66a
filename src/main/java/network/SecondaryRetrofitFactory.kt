/*
 * Factory around NetworkModule.provideSecondaryRetrofit: get() resolves an OkHttpClient and Gson
 * from their providers at call time and passes them through the static helper, which rejects a
 * null result.
 */
package network

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class SecondaryRetrofitFactory(
  private val module: NetworkModule,

  private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,

  private val gsonProvider: javax.inject.Provider<Gson>
) : e_2<Retrofit> {

  override fun get(): Retrofit {
    return provideSecondaryRetrofit(module, okHttpClientProvider.get(), gsonProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(module: NetworkModule,
        okHttpClientProvider: javax.inject.Provider<OkHttpClient>, gsonProvider: javax.inject.Provider<Gson>): SecondaryRetrofitFactory {
      // Only stores the module and the providers; no client is created until get() runs.
      return SecondaryRetrofitFactory(module, okHttpClientProvider, gsonProvider)
    }

    @JvmStatic
    fun provideSecondaryRetrofit(module: NetworkModule, okHttpClient: OkHttpClient,
        gson: Gson): Retrofit {
      // checkNotNull throws a NullPointerException with this message if the module method returns
      // null.
      return i_2.checkNotNull(module.provideSecondaryRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
