/*
 * Supplies GetTransferPhoneCountriesInfoUseCase. The factory keeps a provider for
 * GartaZaRepository, named repositoryProvider here, and one for DispatcherProvider, and get()
 * feeds their results to newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class GetTransferPhoneCountriesInfoUseCase2(
  private val repositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetTransferPhoneCountriesInfoUseCase> {

  /**
   * Resolves the repository, then the dispatcher provider, and returns a new use case on every
   * call.
   */
  override fun get(): GetTransferPhoneCountriesInfoUseCase {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    /**
     * Wraps the two providers in a new factory, and neither is called until get().
     */
    @JvmStatic
    public fun create(
      repositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetTransferPhoneCountriesInfoUseCase2 {
      return GetTransferPhoneCountriesInfoUseCase2(repositoryProvider, dispatcherProvider)
    }

    @JvmStatic
    public fun newInstance(
      repository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetTransferPhoneCountriesInfoUseCase {
      return GetTransferPhoneCountriesInfoUseCase(repository, dispatcherProvider)
    }
  }
}
