/*
 * Creates GetSelectedCurrencyTransferUseCase on demand. The factory holds providers for the
 * transfer repository and the dispatcher provider, and get() resolves them and delegates
 * construction to newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class GetSelectedCurrencyTransferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetSelectedCurrencyTransferUseCase> {

  /**
   * Arguments are evaluated left to right, so the repository provider is queried before the
   * dispatcher provider, and a fresh use case comes back each time.
   */
  override fun get(): GetSelectedCurrencyTransferUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetSelectedCurrencyTransferUseCase2 {
      // Stores the providers in a new factory without calling either one.
      return GetSelectedCurrencyTransferUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetSelectedCurrencyTransferUseCase {
      return GetSelectedCurrencyTransferUseCase(transferRepository, dispatcherProvider)
    }
  }
}
