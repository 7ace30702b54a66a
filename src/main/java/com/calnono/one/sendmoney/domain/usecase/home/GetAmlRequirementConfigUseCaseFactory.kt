/*
 * Builds GetAmlRequirementConfigUseCase from three Providers: a SendMoneySessionInfo, a
 * GlobalPositionAlertManager and a DispatcherProvider. The Dagger Factory contract is met by
 * get(), which resolves each Provider and hands the results to the companion's newInstance, which
 * calls the use case constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneySessionInfo
import globalposition.alerts.GlobalPositionAlertManager

class GetAmlRequirementConfigUseCaseFactory(
  private val sendMoneyAmlRepository: a_2<SendMoneySessionInfo>,
  private val globalUserPrefsRepository: a_2<GlobalPositionAlertManager>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetAmlRequirementConfigUseCase> {
  /**
   * Each call resolves the three Providers in constructor order and returns a new use case object;
   * whether the dependencies are shared between calls depends on the Providers.
   */
  override fun get(): GetAmlRequirementConfigUseCase =
      newInstance(sendMoneyAmlRepository.get(), globalUserPrefsRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(sendMoneyAmlRepository: a_2<SendMoneySessionInfo>,
        globalUserPrefsRepository: a_2<GlobalPositionAlertManager>,
        dispatcherProvider: a_2<DispatcherProvider>): GetAmlRequirementConfigUseCaseFactory =
        GetAmlRequirementConfigUseCaseFactory(sendMoneyAmlRepository,
        globalUserPrefsRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(sendMoneyAmlRepository: SendMoneySessionInfo,
        globalUserPrefsRepository: GlobalPositionAlertManager,
        dispatcherProvider: DispatcherProvider): GetAmlRequirementConfigUseCase =
        GetAmlRequirementConfigUseCase(sendMoneyAmlRepository, globalUserPrefsRepository,
        dispatcherProvider)
  }
}
