/*
 * Builds GetSendMoneyHistoricalTransfersUseCase for Dagger from Providers of a
 * SendMoneyGarvaRenRepository and a DispatcherProvider: create wraps the Providers, get() resolves
 * them and newInstance constructs the use case.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

class GetSendMoneyHistoricalTransfersUseCaseFactory(
  private val sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetSendMoneyHistoricalTransfersUseCase> {
  /**
   * Each call resolves sendMoneyRepository first and dispatcherProvider second and returns a new
   * use case; the Providers decide whether those dependencies are new or shared.
   */
  override fun get(): GetSendMoneyHistoricalTransfersUseCase =
      newInstance(sendMoneyRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
        dispatcherProvider: a_2<DispatcherProvider>):
        GetSendMoneyHistoricalTransfersUseCaseFactory =
        GetSendMoneyHistoricalTransfersUseCaseFactory(sendMoneyRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(sendMoneyRepository: SendMoneyGarvaRenRepository,
        dispatcherProvider: DispatcherProvider): GetSendMoneyHistoricalTransfersUseCase =
        GetSendMoneyHistoricalTransfersUseCase(sendMoneyRepository, dispatcherProvider)
  }
}
