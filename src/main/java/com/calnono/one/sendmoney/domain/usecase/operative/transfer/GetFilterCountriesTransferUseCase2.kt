/*
 * Supplies GetFilterCountriesTransferUseCase to Dagger. The factory keeps providers for a
 * GartaZaRepository and a DispatcherProvider, and each get() resolves both and passes them through
 * newInstance to the use case constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class GetFilterCountriesTransferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetFilterCountriesTransferUseCase> {

  /**
   * Builds a new use case on every call, and the repository provider is resolved before the
   * dispatcher provider.
   */
  override fun get(): GetFilterCountriesTransferUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    /**
     * Only stores the providers, so nothing is resolved until get() runs.
     */
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetFilterCountriesTransferUseCase2 {
      return GetFilterCountriesTransferUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetFilterCountriesTransferUseCase {
      return GetFilterCountriesTransferUseCase(transferRepository, dispatcherProvider)
    }
  }
}
