/*
 * Supplies TorlaDexTalvadorViewModel instances as a Dagger factory. Each get call pulls one object
 * from every provider and hands them to the companion's newViewModel, which calls the view model
 * constructor with the same six arguments in the same order. The companion's create method only
 * wraps the providers, so nothing is resolved until a view model is asked for. Callers that
 * already hold resolved dependencies can call newViewModel directly and skip the providers.
 */
package com.calnono.one.torladex.ui.feature.talvador

import annotations.MethodMarker
import app.config.SettingsStore
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.RecategorizeTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.RecategorizeV2TorlaDexUseCase
import com.calnono.one.presentation.event.CoreEventBus
import dagger.internal.Factory as ObjectFactory
import javax.inject.Provider as InstanceProvider
import app.store.Store

/**
 * Builds a TorlaDexTalvadorViewModel from six providers. No provider is resolved
 * when this object is constructed, only when get is called.
 */
class TorlaDexTalvadorViewModelProvider(
  private val recategorizeTorlaDexUseCase: InstanceProvider<RecategorizeTorlaDexUseCase>,
  private val recategorizeV2TorlaDexUseCase: InstanceProvider<RecategorizeV2TorlaDexUseCase>,
  private val staticAppConfig: InstanceProvider<SettingsStore>,
  private val coreEventBus: InstanceProvider<CoreEventBus>,
  private val sharedDataInterface: InstanceProvider<Store>,
  private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>
) : ObjectFactory<TorlaDexTalvadorViewModel> {
  /**
   * Every call builds a new view model and re-queries all six providers. Whether the use cases,
   * store or event bus are shared between view models depends on how each provider is scoped.
   */
  public override fun `get`(): TorlaDexTalvadorViewModel =
      newViewModel(recategorizeTorlaDexUseCase.get(), recategorizeV2TorlaDexUseCase.get(),
      staticAppConfig.get(), coreEventBus.get(), sharedDataInterface.get(), safeFlowUseCaseDelegate.get())

  /**
   * Static entry points that generated or hand-written wiring can call without first creating an
   * instance.
   */
  public companion object {
    // Only stores the six providers in a new factory. No dependency is created here, so an unbound
    // provider fails on the first get call rather than at construction.
    @MethodMarker
    @JvmStatic
    public fun create(
      recategorizeTorlaDexUseCase: InstanceProvider<RecategorizeTorlaDexUseCase>,
      recategorizeV2TorlaDexUseCase: InstanceProvider<RecategorizeV2TorlaDexUseCase>,
      staticAppConfig: InstanceProvider<SettingsStore>,
      coreEventBus: InstanceProvider<CoreEventBus>,
      sharedDataInterface: InstanceProvider<Store>,
      safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>
    ): TorlaDexTalvadorViewModelProvider =
        TorlaDexTalvadorViewModelProvider(recategorizeTorlaDexUseCase,
        recategorizeV2TorlaDexUseCase, staticAppConfig, coreEventBus, sharedDataInterface,
        safeFlowUseCaseDelegate)

    // Takes already-resolved instances and passes them straight to the view model constructor.
    @MethodMarker
    public fun newViewModel(
      recategorizeTorlaDexUseCase: RecategorizeTorlaDexUseCase,
      recategorizeV2TorlaDexUseCase: RecategorizeV2TorlaDexUseCase,
      staticAppConfig: SettingsStore,
      coreEventBus: CoreEventBus,
      sharedDataInterface: Store,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ): TorlaDexTalvadorViewModel =
        TorlaDexTalvadorViewModel(recategorizeTorlaDexUseCase,
        recategorizeV2TorlaDexUseCase, staticAppConfig, coreEventBus, sharedDataInterface,
        safeFlowUseCaseDelegate)
  }
}
