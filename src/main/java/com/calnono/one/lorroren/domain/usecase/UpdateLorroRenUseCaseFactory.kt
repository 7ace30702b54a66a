/*
 * Lets Dagger build UpdateLorroRenUseCase. create stores providers for a dispatcher, a
 * GlobalErrorMapper and a GartaZaRepository, and get() resolves all three and hands them to
 * newInstance, which invokes the use case constructor.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import gartaza.GartaZaRepository

/**
 * Same three dependencies and order as LoadLorroRenUseCaseFactory: dispatcher, error mapper,
 * repository.
 */
public class UpdateLorroRenUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val otherBankRepository: Provider<GartaZaRepository>,
) : Factory<UpdateLorroRenUseCase> {
  /**
   * Providers are resolved left to right on every call, so a new use case is built each time. If
   * any provider throws while resolving, the exception propagates before the constructor runs.
   */
  override fun `get`(): UpdateLorroRenUseCase = newInstance(dispatcherProvider.get(),
      globalErrorMapper.get(), otherBankRepository.get())

  public companion object {
    @JvmStatic
    public fun create(dispatcherProvider: Provider<DispatcherProvider>,
        globalErrorMapper: Provider<GlobalErrorMapper>,
        otherBankRepository: Provider<GartaZaRepository>): UpdateLorroRenUseCaseFactory =
        UpdateLorroRenUseCaseFactory(dispatcherProvider, globalErrorMapper, otherBankRepository)

    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider,
        globalErrorMapper: GlobalErrorMapper, otherBankRepository: GartaZaRepository):
        UpdateLorroRenUseCase = UpdateLorroRenUseCase(dispatcherProvider, globalErrorMapper,
        otherBankRepository)
  }
}
