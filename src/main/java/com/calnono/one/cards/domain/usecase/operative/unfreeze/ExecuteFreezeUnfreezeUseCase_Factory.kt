/*
 * Supplies ExecuteFreezeUnfreezeUseCase instances through Dagger's Factory interface from four
 * Providers held as fields. The companion's create only wraps Providers, while newInstance takes
 * resolved dependencies and calls the constructor, so both the instance get() and any direct
 * caller end up on the same construction path.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import dagger.internal.Factory as e_2
import app.config.SettingsStore
import app.operative.CardUnfreezeFlow
import cardsettings.CardFilterSettings
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

internal class ExecuteFreezeUnfreezeUseCase_Factory(
  private val repository: a_2<CardUnfreezeFlow>,
  private val cardsConfig: a_2<CardFilterSettings>,
  private val staticAppConfig: a_2<SettingsStore>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<ExecuteFreezeUnfreezeUseCase> {
  /**
   * Each call resolves all four Providers, in constructor order, and returns a new use case;
   * nothing is cached here.
   */
  override fun `get`(): ExecuteFreezeUnfreezeUseCase = newInstance(repository.`get`(),
      cardsConfig.`get`(), staticAppConfig.`get`(), dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      repository: a_2<CardUnfreezeFlow>,
      cardsConfig: a_2<CardFilterSettings>,
      staticAppConfig: a_2<SettingsStore>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): ExecuteFreezeUnfreezeUseCase_Factory = ExecuteFreezeUnfreezeUseCase_Factory(repository,
        cardsConfig, staticAppConfig, dispatcherProvider)

    // Argument order must match the constructor: repository, cardsConfig, staticAppConfig,
    // dispatcherProvider.
    @JvmStatic
    public fun newInstance(
      repository: CardUnfreezeFlow,
      cardsConfig: CardFilterSettings,
      staticAppConfig: SettingsStore,
      dispatcherProvider: DispatcherProvider,
    ): ExecuteFreezeUnfreezeUseCase = ExecuteFreezeUnfreezeUseCase(repository, cardsConfig,
        staticAppConfig, dispatcherProvider)
  }
}
