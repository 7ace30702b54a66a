/*
 * Builds GetTransferSepaTypeUseCase for dependency injection by holding providers for the transfer
 * repository and the dispatcher provider and resolving them lazily in get().
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class GetTransferSepaTypeUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetTransferSepaTypeUseCase> {

  /**
   * Hands the provided GartaZaRepository and DispatcherProvider to newInstance, and since no
   * instance is kept, each call gives a separate use case.
   */
  override fun get(): GetTransferSepaTypeUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetTransferSepaTypeUseCase2 {
      return GetTransferSepaTypeUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    /**
     * Passes straight to the constructor for callers that already have both dependencies.
     */
    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetTransferSepaTypeUseCase {
      return GetTransferSepaTypeUseCase(transferRepository, dispatcherProvider)
    }
  }
}
