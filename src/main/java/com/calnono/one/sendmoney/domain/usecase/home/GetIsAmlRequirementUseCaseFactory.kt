/*
 * Wires GetIsAmlRequirementUseCase for Dagger from Providers of SendMoneySessionInfo,
 * SettingsStore and DispatcherProvider. get() resolves all three and routes them through
 * newInstance, which calls the constructor with them in the same order.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneySessionInfo

class GetIsAmlRequirementUseCaseFactory(
  private val repository: a_2<SendMoneySessionInfo>,
  private val staticAppConfig: a_2<SettingsStore>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetIsAmlRequirementUseCase> {
  override fun get(): GetIsAmlRequirementUseCase = newInstance(repository.get(),
      staticAppConfig.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(repository: a_2<SendMoneySessionInfo>,
        staticAppConfig: a_2<SettingsStore>,
        dispatcherProvider: a_2<DispatcherProvider>): GetIsAmlRequirementUseCaseFactory =
        GetIsAmlRequirementUseCaseFactory(repository, staticAppConfig, dispatcherProvider)

    // newInstance takes already resolved objects, so it can build the use case outside of Dagger
    // with any SendMoneySessionInfo, SettingsStore and DispatcherProvider passed in.
    @JvmStatic
    public fun newInstance(repository: SendMoneySessionInfo, staticAppConfig: SettingsStore,
        dispatcherProvider: DispatcherProvider): GetIsAmlRequirementUseCase =
        GetIsAmlRequirementUseCase(repository, staticAppConfig, dispatcherProvider)
  }
}
