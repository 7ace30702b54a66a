/*
 * Dagger factory for GetWebViewTokensUseCase: get reads the repository and dispatcher providers on
 * each call and passes them to newInstance, which constructs a new use case, while create only
 * wraps the providers.
 */
package com.calnono.one.carbonfootprint.domain.usecase

import annotations.MethodMarker
import app.cards3.ProductAvailabilityState
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class GetWebViewTokensUseCase_Factory(
  private val repository: Provider<ProductAvailabilityState>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetWebViewTokensUseCase> {
  override fun `get`(): GetWebViewTokensUseCase = newInstance(repository.`get`(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(repository: Provider<ProductAvailabilityState>,
        dispatcherProvider: Provider<DispatcherProvider>): GetWebViewTokensUseCase_Factory =
        GetWebViewTokensUseCase_Factory(repository, dispatcherProvider)

    // Without JvmStatic here, Java code calls newInstance through the Companion object, unlike
    // create.
    @MethodMarker
    public fun newInstance(repository: ProductAvailabilityState,
        dispatcherProvider: DispatcherProvider): GetWebViewTokensUseCase =
        GetWebViewTokensUseCase(repository, dispatcherProvider)
  }
}
