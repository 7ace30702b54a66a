/*
 * Supplies GetListFavouritesSendMoneyUseCase through the Dagger Factory contract, holding
 * Providers of SendMoneyGarvaRenRepository and DispatcherProvider that get() resolves and hands to
 * newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

class GetListFavouritesSendMoneyUseCaseFactory(
  private val sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetListFavouritesSendMoneyUseCase> {
  override fun get(): GetListFavouritesSendMoneyUseCase = newInstance(sendMoneyRepository.get(),
      dispatcherProvider.get())

  public companion object {
    // create stores the given Providers as they are; the parameter order here, in the constructor
    // and in newInstance must stay the same, because each of them passes its arguments on by
    // position.
    @JvmStatic
    public fun create(sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
        dispatcherProvider: a_2<DispatcherProvider>):
        GetListFavouritesSendMoneyUseCaseFactory = GetListFavouritesSendMoneyUseCaseFactory(sendMoneyRepository,
        dispatcherProvider)

    @JvmStatic
    public fun newInstance(sendMoneyRepository: SendMoneyGarvaRenRepository,
        dispatcherProvider: DispatcherProvider): GetListFavouritesSendMoneyUseCase =
        GetListFavouritesSendMoneyUseCase(sendMoneyRepository, dispatcherProvider)
  }
}
