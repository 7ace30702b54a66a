/*
 * Builds GetExchangeRateUseCase instances for dependency injection. It holds providers for a
 * SwitchesRepository and a DispatcherProvider and resolves both each time an instance is
 * requested. create wraps the providers into a factory, and newInstance takes dependencies that
 * are already resolved.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

class GetExchangeRateUseCaseFactory(
  repository: Provider<SwitchesRepository>,
  dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetExchangeRateUseCase> {
  private val repositoryProvider: Provider<SwitchesRepository> = repository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * Both providers are resolved on every call, and newInstance calls the constructor, so each get
   * returns a new use case; whether the dependencies themselves are shared depends on how the
   * providers are scoped.
   */
  override fun get(): GetExchangeRateUseCase {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<SwitchesRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetExchangeRateUseCaseFactory {
      return GetExchangeRateUseCaseFactory(repository, dispatcherProvider)
    }

    /**
     * Builds the use case directly, without providers; get also goes through this method.
     */
    @JvmStatic
    fun newInstance(
      repository: SwitchesRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetExchangeRateUseCase {
      return GetExchangeRateUseCase(repository, dispatcherProvider)
    }
  }
}
