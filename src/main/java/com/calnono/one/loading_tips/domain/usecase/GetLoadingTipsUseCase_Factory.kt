/*
 * Dagger factory that builds GetLoadingTipsUseCase from the two providers it is given at
 * construction.
 */
package com.calnono.one.loading_tips.domain.usecase

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.products3.ProductSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class GetLoadingTipsUseCase_Factory(
  private val repositoryProvider: Provider<ProductSource>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetLoadingTipsUseCase> {
  /**
   * Both providers are asked again on every call, so their own scoping decides whether instances
   * are shared or new.
   */
  override fun get(): GetLoadingTipsUseCase = newInstance(repositoryProvider.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(repositoryProvider: Provider<ProductSource>,
        dispatcherProvider: Provider<DispatcherProvider>): GetLoadingTipsUseCase_Factory =
        GetLoadingTipsUseCase_Factory(repositoryProvider, dispatcherProvider)

    // Takes ready instances, not providers, so callers can build the use case without going
    // through get.
    @MethodMarker
    public fun newInstance(repository: ProductSource, dispatcherProvider: DispatcherProvider):
        GetLoadingTipsUseCase = GetLoadingTipsUseCase(repository, dispatcherProvider)
  }
}
