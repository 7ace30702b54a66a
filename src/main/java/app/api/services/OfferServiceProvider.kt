/*
 * Supplies an OfferService built from Retrofit. The static create() wraps a Retrofit provider, and
 * get() reads that provider and then calls provideOfferService.
 */
package app.api.services

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import offers.OfferService
import retrofit2.Retrofit

public class OfferServiceProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<OfferService> {
  override fun `get`(): OfferService = OfferServiceFactory.provideOfferService(retrofitProvider.`get`())

  public companion object OfferServiceFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): OfferServiceProvider =
        OfferServiceProvider(retrofitProvider)

    @JvmStatic
    public fun provideOfferService(retrofit: Retrofit): OfferService = Preconditions2.checkNotNull(ServiceModule.provideOfferService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
