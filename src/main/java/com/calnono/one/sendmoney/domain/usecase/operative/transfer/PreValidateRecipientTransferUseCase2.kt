/*
 * Supplies PreValidateRecipientTransferUseCase, which, unlike the new-recipient variant, receives
 * only a GartaZaRepository and a DispatcherProvider, both taken from providers read in get().
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class PreValidateRecipientTransferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<PreValidateRecipientTransferUseCase> {

  /**
   * Delegates to newInstance with freshly obtained dependencies, giving a new use case per call.
   */
  override fun get(): PreValidateRecipientTransferUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    /**
     * Stores the providers only, and lookup waits for get().
     */
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): PreValidateRecipientTransferUseCase2 {
      return PreValidateRecipientTransferUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    /**
     * Lets callers that hold both dependencies construct the use case directly, bypassing the
     * providers.
     */
    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): PreValidateRecipientTransferUseCase {
      return PreValidateRecipientTransferUseCase(transferRepository, dispatcherProvider)
    }
  }
}
