/*
 * Supplies a BalanceApi built from a Retrofit instance. get() reads retrofitProvider on every call
 * and passes the result to provideBalanceApi, so this class holds only the provider and no
 * instance.
 */
package app.api.services

import javax.inject.Provider
import app.expenses.data.BalanceApi
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import retrofit2.Retrofit

public class BalanceApiProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<BalanceApi> {
  override fun `get`(): BalanceApi = BalanceApiFactory.provideBalanceApi(retrofitProvider.`get`())

  public companion object BalanceApiFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): BalanceApiProvider =
        BalanceApiProvider(retrofitProvider)

    @JvmStatic
    public fun provideBalanceApi(retrofit: Retrofit): BalanceApi = Preconditions2.checkNotNull(ServiceModule.provideUserService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
