/*
 * Supplies GetFaqListUseCase to Dagger: the factory keeps Providers for a
 * SendMoneyGarvaRenRepository and a DispatcherProvider, and get() resolves both and passes them
 * through newInstance to the constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

class GetFaqListUseCaseFactory(
  private val sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetFaqListUseCase> {
  override fun get(): GetFaqListUseCase = newInstance(sendMoneyRepository.get(),
      dispatcherProvider.get())

  public companion object {
    // create only wraps the two Providers without resolving them, so no dependency is built until
    // get() runs; @JvmStatic lets Java call it as a static method.
    @JvmStatic
    public fun create(sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
        dispatcherProvider: a_2<DispatcherProvider>): GetFaqListUseCaseFactory =
        GetFaqListUseCaseFactory(sendMoneyRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(sendMoneyRepository: SendMoneyGarvaRenRepository,
        dispatcherProvider: DispatcherProvider): GetFaqListUseCase =
        GetFaqListUseCase(sendMoneyRepository, dispatcherProvider)
  }
}
