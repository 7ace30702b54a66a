/*
 * Builds GetSendMoneyHomeFavouriteListUseCase from five dependencies: a
 * SendMoneyGarvaRenRepository, a GartaZaRepository, a ScaScenarioProvider, a TransferFormConfig
 * and a DispatcherProvider. get() resolves all five Providers and passes them through newInstance
 * to the constructor, while create only stores the Providers.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import transferconfig.TransferFormConfig
import app.sca.scenario.ScaScenarioProvider
import sendmoney.home.SendMoneyGarvaRenRepository
import app.transfer.repository.GartaZaRepository

/**
 * All five Providers are kept unresolved, so building this factory creates none of the
 * dependencies; that happens only inside get().
 */
class GetSendMoneyHomeFavouriteListUseCaseFactory(
  private val sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
  private val transferRepository: a_2<GartaZaRepository>,
  private val createPayeesRepository: a_2<ScaScenarioProvider>,
  private val sendMoneyConfig: a_2<TransferFormConfig>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetSendMoneyHomeFavouriteListUseCase> {
  /**
   * Providers are resolved left to right in constructor order and newInstance forwards them by
   * position, so the order sendMoneyRepository, transferRepository, createPayeesRepository,
   * sendMoneyConfig, dispatcherProvider must match in get(), create, newInstance and the
   * constructor.
   */
  override fun get(): GetSendMoneyHomeFavouriteListUseCase = newInstance(sendMoneyRepository.get(),
      transferRepository.get(), createPayeesRepository.get(), sendMoneyConfig.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
        transferRepository: a_2<GartaZaRepository>,
        createPayeesRepository: a_2<ScaScenarioProvider>,
        sendMoneyConfig: a_2<TransferFormConfig>, dispatcherProvider:
        a_2<DispatcherProvider>): GetSendMoneyHomeFavouriteListUseCaseFactory =
        GetSendMoneyHomeFavouriteListUseCaseFactory(sendMoneyRepository, transferRepository,
        createPayeesRepository, sendMoneyConfig, dispatcherProvider)

    @JvmStatic
    public fun newInstance(sendMoneyRepository: SendMoneyGarvaRenRepository,
        transferRepository: GartaZaRepository, createPayeesRepository: ScaScenarioProvider,
        sendMoneyConfig: TransferFormConfig, dispatcherProvider: DispatcherProvider):
        GetSendMoneyHomeFavouriteListUseCase = GetSendMoneyHomeFavouriteListUseCase(sendMoneyRepository,
        transferRepository, createPayeesRepository, sendMoneyConfig, dispatcherProvider)
  }
}
