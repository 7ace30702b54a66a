/*
 * Builds PreValidateNewRecipientTransferUseCase from three injected dependencies, a
 * GartaZaRepository, a SendMoneyGarvaRenRepository and a DispatcherProvider, each held as a
 * provider and read only inside get().
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository
import app.transfer.repository.GartaZaRepository

/**
 * This is the only factory here that needs two repositories: GartaZaRepository and
 * SendMoneyGarvaRenRepository.
 */
public class PreValidateNewRecipientTransferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val sendMoneyRepositoryProvider: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<PreValidateNewRecipientTransferUseCase> {

  /**
   * Providers are resolved left to right, first the transfer repository, then the send-money
   * repository, then the dispatcher provider, and a new use case is returned on every call.
   */
  override fun get(): PreValidateNewRecipientTransferUseCase {
    return newInstance(transferRepositoryProvider.get(), sendMoneyRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    /**
     * The argument order here matches the constructor fields, and because the two repository types
     * differ, swapping those providers would fail to compile.
     */
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      sendMoneyRepositoryProvider: a_2<SendMoneyGarvaRenRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): PreValidateNewRecipientTransferUseCase2 {
      return PreValidateNewRecipientTransferUseCase2(transferRepositoryProvider, sendMoneyRepositoryProvider, dispatcherProvider)
    }

    /**
     * Forwards the three instances to the constructor unchanged and in the same order.
     */
    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      sendMoneyRepository: SendMoneyGarvaRenRepository,
      dispatcherProvider: DispatcherProvider,
    ): PreValidateNewRecipientTransferUseCase {
      return PreValidateNewRecipientTransferUseCase(transferRepository, sendMoneyRepository, dispatcherProvider)
    }
  }
}
