/*
 * Builds GetFilterCurrenciesTransferUseCase as a Dagger Factory that holds providers for
 * GartaZaRepository and DispatcherProvider and reads both only when get() is called.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class GetFilterCurrenciesTransferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetFilterCurrenciesTransferUseCase> {

  /**
   * Calls each provider's get() in argument order, repository first, and hands the results to
   * newInstance, so every call yields a fresh use case.
   */
  override fun get(): GetFilterCurrenciesTransferUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetFilterCurrenciesTransferUseCase2 {
      return GetFilterCurrenciesTransferUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    /**
     * Takes already-built dependencies, so code that holds instances can skip the providers; it
     * only forwards them to the constructor.
     */
    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetFilterCurrenciesTransferUseCase {
      return GetFilterCurrenciesTransferUseCase(transferRepository, dispatcherProvider)
    }
  }
}
