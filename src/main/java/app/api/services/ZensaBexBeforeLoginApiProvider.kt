/*
 * Turns a Retrofit instance into a ZensaBexBeforeLoginApi. create() wraps a Retrofit provider for
 * injection, while provideZensaBexBeforeLoginApi can be called directly with a Retrofit already in
 * hand.
 */
package app.api.services

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.zensabex.ZensaBexBeforeLoginApi
import retrofit2.Retrofit

/**
 * Factory for ZensaBexBeforeLoginApi. It keeps no instance, so each get() asks
 * retrofitProvider again and reruns the module method.
 */
public class ZensaBexBeforeLoginApiProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<ZensaBexBeforeLoginApi> {
  override fun `get`(): ZensaBexBeforeLoginApi = ZensaBexBeforeLoginApiFactory.provideZensaBexBeforeLoginApi(retrofitProvider.`get`())

  public companion object ZensaBexBeforeLoginApiFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): ZensaBexBeforeLoginApiProvider =
        ZensaBexBeforeLoginApiProvider(retrofitProvider)

    @JvmStatic
    public fun provideZensaBexBeforeLoginApi(retrofit: Retrofit): ZensaBexBeforeLoginApi = Preconditions2.checkNotNull(ServiceModule.provideAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
