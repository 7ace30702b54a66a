/*
 * Dagger Factory for GetSummaryTransferOfferUseCase that waits until get() to read its
 * GartaZaRepository and DispatcherProvider, then builds the use case through newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class GetSummaryTransferOfferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetSummaryTransferOfferUseCase> {

  /**
   * Each invocation constructs another use case instance, and nothing is stored between calls.
   */
  override fun get(): GetSummaryTransferOfferUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetSummaryTransferOfferUseCase2 {
      return GetSummaryTransferOfferUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    /**
     * Both get() and outside callers construct the use case here, so a change to the constructor
     * signature lands first in this call.
     */
    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetSummaryTransferOfferUseCase {
      return GetSummaryTransferOfferUseCase(transferRepository, dispatcherProvider)
    }
  }
}
