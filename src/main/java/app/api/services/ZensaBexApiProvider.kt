/*
 * Supplies a ZensaBexApi from Retrofit. get() reads retrofitProvider each time and passes the
 * value to provideZensaBexApi, holding only the provider.
 */
package app.api.services

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.zensabex.ZensaBexApi
import retrofit2.Retrofit

public class ZensaBexApiProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<ZensaBexApi> {
  override fun `get`(): ZensaBexApi = ZensaBexApiFactory.provideZensaBexApi(retrofitProvider.`get`())

  public companion object ZensaBexApiFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): ZensaBexApiProvider =
        ZensaBexApiProvider(retrofitProvider)

    @JvmStatic
    public fun provideZensaBexApi(retrofit: Retrofit): ZensaBexApi = Preconditions2.checkNotNull(ServiceModule.provideAuthTokenService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
