/*
 * Produces GetFilterFavouritesTransferUseCase for Dagger. A repository provider and a dispatcher
 * provider are stored at construction, and get() resolves them and routes the pair through
 * newInstance into the constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

/**
 * This factory draws on SendMoneyGarvaRenRepository rather than GartaZaRepository.
 */
public class GetFilterFavouritesTransferUseCase2(
  private val sendMoneyRepositoryProvider: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetFilterFavouritesTransferUseCase> {

  /**
   * No use case is cached here, so each call constructs another one.
   */
  override fun get(): GetFilterFavouritesTransferUseCase {
    return newInstance(sendMoneyRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    /**
     * The static entry point only wraps the given providers in a new factory and calls none of
     * them.
     */
    @JvmStatic
    public fun create(
      sendMoneyRepositoryProvider: a_2<SendMoneyGarvaRenRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): GetFilterFavouritesTransferUseCase2 {
      return GetFilterFavouritesTransferUseCase2(sendMoneyRepositoryProvider, dispatcherProvider)
    }

    @JvmStatic
    public fun newInstance(
      sendMoneyRepository: SendMoneyGarvaRenRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetFilterFavouritesTransferUseCase {
      return GetFilterFavouritesTransferUseCase(sendMoneyRepository, dispatcherProvider)
    }
  }
}
