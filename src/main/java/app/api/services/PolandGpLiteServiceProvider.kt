/*
 * Supplies a PolandGpLiteService from Retrofit. create() wraps a Retrofit provider, and each get()
 * reads that provider again and routes the value through providePolandGpLiteService.
 */
package app.api.services

import javax.inject.Provider
import app.poland.gplite.PolandGpLiteService
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import retrofit2.Retrofit

public class PolandGpLiteServiceProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<PolandGpLiteService> {
  override fun `get`(): PolandGpLiteService = PolandGpLiteServiceFactory.providePolandGpLiteService(retrofitProvider.`get`())

  public companion object PolandGpLiteServiceFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): PolandGpLiteServiceProvider =
        PolandGpLiteServiceProvider(retrofitProvider)

    @JvmStatic
    public fun providePolandGpLiteService(retrofit: Retrofit): PolandGpLiteService = Preconditions2.checkNotNull(ServiceModule.provideCurrencyService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
