/*
 * Lets Dagger build GetLorroRenProductsUseCase from a dispatcher and a GartaZaRepository held
 * behind providers. get() resolves them at call time and forwards them to newInstance.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import gartaza.GartaZaRepository

public class GetLorroRenProductsUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val otherBankRepository: Provider<GartaZaRepository>,
) : Factory<GetLorroRenProductsUseCase> {
  override fun `get`(): GetLorroRenProductsUseCase = newInstance(dispatcherProvider.get(),
      otherBankRepository.get())

  public companion object {
    // Wraps the providers without calling them, so dependency resolution waits until get() runs.
    // @JvmStatic exposes this as a static method to Java callers.
    @JvmStatic
    public fun create(dispatcherProvider: Provider<DispatcherProvider>,
        otherBankRepository: Provider<GartaZaRepository>): GetLorroRenProductsUseCaseFactory =
        GetLorroRenProductsUseCaseFactory(dispatcherProvider, otherBankRepository)

    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider,
        otherBankRepository: GartaZaRepository): GetLorroRenProductsUseCase =
        GetLorroRenProductsUseCase(dispatcherProvider, otherBankRepository)
  }
}
