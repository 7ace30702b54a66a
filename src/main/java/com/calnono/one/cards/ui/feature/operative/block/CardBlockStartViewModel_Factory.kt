/*
 * Dagger factory for CardBlockStartViewModel. It holds providers for both dependencies and
 * resolves them afresh on each get, then hands them to newInstance. The static create and
 * newInstance methods let generated graph code build the factory, or the view model directly,
 * without calling the constructors itself.
 */
package com.calnono.one.cards.ui.feature.operative.block

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import com.calnono.one.cards.domain.usecase.operative.block.SetUpCardBlockUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

public class CardBlockStartViewModel_Factory(
  private val setUpCardBlockUseCase: InstanceProvider<SetUpCardBlockUseCase>,
  private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
) : InstanceFactory<CardBlockStartViewModel> {
  /**
   * Each call asks both providers again, so every get returns a new view model.
   */
  override fun get(): CardBlockStartViewModel =
      newInstance(setUpCardBlockUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun create(
      setUpCardBlockUseCase: InstanceProvider<SetUpCardBlockUseCase>,
      safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
    ): CardBlockStartViewModel_Factory = CardBlockStartViewModel_Factory(setUpCardBlockUseCase,
        safeFlowUseCaseDelegate)

    // Builds the view model from ready instances, skipping the providers.
    @JvmStatic
    public fun newInstance(setUpCardBlockUseCase: SetUpCardBlockUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CardBlockStartViewModel =
        CardBlockStartViewModel(setUpCardBlockUseCase, safeFlowUseCaseDelegate)
  }
}
