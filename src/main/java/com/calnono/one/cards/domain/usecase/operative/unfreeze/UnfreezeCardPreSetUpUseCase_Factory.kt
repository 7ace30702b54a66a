/*
 * Supplies UnfreezeCardPreSetUpUseCase instances from five Providers: the IxraRioRepository, the
 * CardUnfreezeFlow, card filter settings, the SettingsStore and the DispatcherProvider. The
 * constructor and create only store the Providers; they are resolved when get() runs, which then
 * hands the values to newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import dagger.internal.Factory as e_2
import app.config.SettingsStore
import app.operative.CardUnfreezeFlow
import cardsettings.CardFilterSettings
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * Field order mirrors the use case's constructor, and both get() and newInstance rely on that
 * order.
 */
internal class UnfreezeCardPreSetUpUseCase_Factory(
  private val cardsRepository: a_2<IxraRioRepository>,
  private val cardFreezeUnfreezeRepository: a_2<CardUnfreezeFlow>,
  private val cardsConfig: a_2<CardFilterSettings>,
  private val staticAppConfig: a_2<SettingsStore>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<UnfreezeCardPreSetUpUseCase> {
  /**
   * A new use case is built on every call, with each Provider queried once per call.
   */
  override fun `get`(): UnfreezeCardPreSetUpUseCase = newInstance(cardsRepository.`get`(),
      cardFreezeUnfreezeRepository.`get`(), cardsConfig.`get`(), staticAppConfig.`get`(),
      dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      cardsRepository: a_2<IxraRioRepository>,
      cardFreezeUnfreezeRepository: a_2<CardUnfreezeFlow>,
      cardsConfig: a_2<CardFilterSettings>,
      staticAppConfig: a_2<SettingsStore>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): UnfreezeCardPreSetUpUseCase_Factory = UnfreezeCardPreSetUpUseCase_Factory(cardsRepository,
        cardFreezeUnfreezeRepository, cardsConfig, staticAppConfig, dispatcherProvider)

    // Lets callers build the use case directly from resolved dependencies without going through
    // Providers.
    @JvmStatic
    public fun newInstance(
      cardsRepository: IxraRioRepository,
      cardFreezeUnfreezeRepository: CardUnfreezeFlow,
      cardsConfig: CardFilterSettings,
      staticAppConfig: SettingsStore,
      dispatcherProvider: DispatcherProvider,
    ): UnfreezeCardPreSetUpUseCase = UnfreezeCardPreSetUpUseCase(cardsRepository,
        cardFreezeUnfreezeRepository, cardsConfig, staticAppConfig, dispatcherProvider)
  }
}
