/*
 * Creates GetOneGarvaRenUseCase for Dagger: get() resolves a SendMoneyGarvaRenRepository and a
 * DispatcherProvider from their Providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

class GetOneGarvaRenUseCaseFactory(
  private val sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetOneGarvaRenUseCase> {
  override fun get(): GetOneGarvaRenUseCase = newInstance(sendMoneyRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
        dispatcherProvider: a_2<DispatcherProvider>): GetOneGarvaRenUseCaseFactory =
        GetOneGarvaRenUseCaseFactory(sendMoneyRepository, dispatcherProvider)

    // newInstance takes resolved objects rather than Providers; get() is the step that turns the
    // Providers into objects, once per call.
    @JvmStatic
    public fun newInstance(sendMoneyRepository: SendMoneyGarvaRenRepository,
        dispatcherProvider: DispatcherProvider): GetOneGarvaRenUseCase =
        GetOneGarvaRenUseCase(sendMoneyRepository, dispatcherProvider)
  }
}
