/*
 * Dagger Factory for GetTellaNexHeaderUseCase: create wraps two Providers, and get resolves both
 * and calls newInstance.
 */
package com.calnono.one.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.MenuProvider

class GetTellaNexHeaderUseCase_Factory(
  private val repository: Provider<MenuProvider>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTellaNexHeaderUseCase> {

  /**
   * Nothing is cached: each call resolves both Providers again and builds a new use case.
   */
  override fun get(): GetTellaNexHeaderUseCase =
    newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<MenuProvider>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetTellaNexHeaderUseCase_Factory =
      GetTellaNexHeaderUseCase_Factory(repository, dispatcherProvider)

    // Takes ready instances, so callers that already hold both dependencies need no Providers.
    @JvmStatic
    fun newInstance(
      repository: MenuProvider,
      dispatcherProvider: DispatcherProvider
    ): GetTellaNexHeaderUseCase = GetTellaNexHeaderUseCase(repository, dispatcherProvider)
  }
}
