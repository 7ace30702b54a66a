/*
 * Supplies a PayeesService from Retrofit. get() takes a fresh value from retrofitProvider and
 * passes it to providePayeesService, which can also be called directly when a Retrofit is already
 * in hand.
 */
package app.api.services

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import payees.PayeesService
import retrofit2.Retrofit

public class PayeesServiceProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<PayeesService> {
  override fun `get`(): PayeesService = PayeesServiceFactory.providePayeesService(retrofitProvider.`get`())

  public companion object PayeesServiceFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): PayeesServiceProvider =
        PayeesServiceProvider(retrofitProvider)

    @JvmStatic
    public fun providePayeesService(retrofit: Retrofit): PayeesService = Preconditions2.checkNotNull(ServiceModule.providePayeesService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
