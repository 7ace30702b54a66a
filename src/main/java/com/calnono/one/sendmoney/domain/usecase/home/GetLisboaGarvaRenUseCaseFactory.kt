/*
 * Creates GetLisboaGarvaRenUseCase for Dagger from a SendMoneyGarvaRenRepository Provider and a
 * DispatcherProvider Provider; get() resolves them and delegates to newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

class GetLisboaGarvaRenUseCaseFactory(
  private val sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetLisboaGarvaRenUseCase> {
  /**
   * Nothing is cached here: every call to get() resolves both Providers again and returns a
   * separate GetLisboaGarvaRenUseCase, built by the constructor through newInstance.
   */
  override fun get(): GetLisboaGarvaRenUseCase = newInstance(sendMoneyRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
        dispatcherProvider: a_2<DispatcherProvider>): GetLisboaGarvaRenUseCaseFactory =
        GetLisboaGarvaRenUseCaseFactory(sendMoneyRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(sendMoneyRepository: SendMoneyGarvaRenRepository,
        dispatcherProvider: DispatcherProvider): GetLisboaGarvaRenUseCase =
        GetLisboaGarvaRenUseCase(sendMoneyRepository, dispatcherProvider)
  }
}
