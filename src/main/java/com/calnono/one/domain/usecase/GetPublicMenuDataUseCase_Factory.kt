/*
 * Dagger Factory for GetPublicMenuDataUseCase: create wraps two Providers, and get resolves both
 * and calls newInstance.
 */
package com.calnono.one.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.MenuListProvider

class GetPublicMenuDataUseCase_Factory(
  private val repository: Provider<MenuListProvider>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetPublicMenuDataUseCase> {

  /**
   * Nothing is cached: each call resolves both Providers again and builds a new use case.
   */
  override fun get(): GetPublicMenuDataUseCase =
    newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<MenuListProvider>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetPublicMenuDataUseCase_Factory =
      GetPublicMenuDataUseCase_Factory(repository, dispatcherProvider)

    // Takes ready instances, so callers that already hold both dependencies need no Providers.
    @JvmStatic
    fun newInstance(
      repository: MenuListProvider,
      dispatcherProvider: DispatcherProvider
    ): GetPublicMenuDataUseCase = GetPublicMenuDataUseCase(repository, dispatcherProvider)
  }
}
