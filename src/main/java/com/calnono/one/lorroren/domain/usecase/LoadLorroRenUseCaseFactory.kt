/*
 * Lets Dagger build LoadLorroRenUseCase, which needs three dependencies: a dispatcher, a
 * GlobalErrorMapper and a GartaZaRepository. create captures the three providers, get() resolves
 * them in that order, and newInstance passes them by position to the use case constructor.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import gartaza.GartaZaRepository

public class LoadLorroRenUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val otherBankRepository: Provider<GartaZaRepository>,
) : Factory<LoadLorroRenUseCase> {
  override fun `get`(): LoadLorroRenUseCase = newInstance(dispatcherProvider.get(),
      globalErrorMapper.get(), otherBankRepository.get())

  public companion object {
    @JvmStatic
    public fun create(dispatcherProvider: Provider<DispatcherProvider>,
        globalErrorMapper: Provider<GlobalErrorMapper>,
        otherBankRepository: Provider<GartaZaRepository>): LoadLorroRenUseCaseFactory =
        LoadLorroRenUseCaseFactory(dispatcherProvider, globalErrorMapper, otherBankRepository)

    // Can be called directly with ready instances, without going through providers. The arguments
    // must stay in the order dispatcher, error mapper, repository to match the constructor call.
    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider,
        globalErrorMapper: GlobalErrorMapper, otherBankRepository: GartaZaRepository):
        LoadLorroRenUseCase = LoadLorroRenUseCase(dispatcherProvider, globalErrorMapper,
        otherBankRepository)
  }
}
