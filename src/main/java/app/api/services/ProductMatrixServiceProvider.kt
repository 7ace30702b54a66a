/*
 * Supplies a ProductMatrixService from Retrofit. get() takes the current Retrofit from
 * retrofitProvider and hands it to provideProductMatrixService, keeping no state other than the
 * provider.
 */
package app.api.services

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.productmatrix.ProductMatrixService
import retrofit2.Retrofit

public class ProductMatrixServiceProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<ProductMatrixService> {
  override fun `get`(): ProductMatrixService = ProductMatrixServiceFactory.provideProductMatrixService(retrofitProvider.`get`())

  public companion object ProductMatrixServiceFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): ProductMatrixServiceProvider =
        ProductMatrixServiceProvider(retrofitProvider)

    @JvmStatic
    public fun provideProductMatrixService(retrofit: Retrofit): ProductMatrixService = Preconditions2.checkNotNull(ServiceModule.provideDocumentService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
