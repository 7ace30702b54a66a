/*
 * Provides GetPreConfirmTransferUseCase through a Dagger Factory whose get() pulls a
 * GartaZaRepository and a DispatcherProvider from the stored providers and constructs the use case
 * via newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class GetPreConfirmTransferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetPreConfirmTransferUseCase> {

  /**
   * There is no caching, so every call reaches both providers and returns a newly constructed use
   * case.
   */
  override fun get(): GetPreConfirmTransferUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetPreConfirmTransferUseCase2 {
      return GetPreConfirmTransferUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    /**
     * This path constructs directly with no providers involved, and the parameters pass unchanged
     * to the constructor in the same order.
     */
    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetPreConfirmTransferUseCase {
      return GetPreConfirmTransferUseCase(transferRepository, dispatcherProvider)
    }
  }
}
