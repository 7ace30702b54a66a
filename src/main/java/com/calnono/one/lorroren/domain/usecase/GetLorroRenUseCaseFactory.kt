/*
 * Lets Dagger build GetLorroRenUseCase. The stored providers for a dispatcher and a
 * GartaZaRepository are resolved on each get() and handed to newInstance.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import gartaza.GartaZaRepository

/**
 * Dispatcher comes before repository, matching the GetLorroRenUseCase constructor order used in
 * newInstance.
 */
public class GetLorroRenUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val otherBankRepository: Provider<GartaZaRepository>,
) : Factory<GetLorroRenUseCase> {
  /**
   * Provider values are taken on every call rather than cached in the factory. Each call therefore
   * yields a new use case built from whatever the providers return at that moment.
   */
  override fun `get`(): GetLorroRenUseCase = newInstance(dispatcherProvider.get(),
      otherBankRepository.get())

  public companion object {
    @JvmStatic
    public fun create(dispatcherProvider: Provider<DispatcherProvider>,
        otherBankRepository: Provider<GartaZaRepository>): GetLorroRenUseCaseFactory =
        GetLorroRenUseCaseFactory(dispatcherProvider, otherBankRepository)

    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider,
        otherBankRepository: GartaZaRepository): GetLorroRenUseCase =
        GetLorroRenUseCase(dispatcherProvider, otherBankRepository)
  }
}
