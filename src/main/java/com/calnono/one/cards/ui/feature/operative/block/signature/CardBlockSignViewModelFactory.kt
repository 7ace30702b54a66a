/*
 * Builds CardBlockSignViewModel instances for the card-block signature step. The factory stores
 * four providers, and get() resolves each one and hands the results to newInstance, which calls
 * the view model constructor. create only wraps the providers in a new factory without resolving
 * anything, so no dependency is built until get() runs.
 */
package com.calnono.one.cards.ui.feature.operative.block.signature

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.cards.domain.usecase.operative.block.GetSignatureModelCardBlockUseCase
import com.calnono.one.cards.domain.usecase.operative.block.ValidateSignatureCardBlockUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper

class CardBlockSignViewModelFactory(
  private val validateSignatureCardBlockUseCase: Provider<ValidateSignatureCardBlockUseCase>,
  private val getSignatureModelCardBlockUseCase: Provider<GetSignatureModelCardBlockUseCase>,
  private val loadingViewModelManager: Provider<LoadingViewModelManager>,
  private val errorMapper: Provider<GlobalErrorMapper>,
) : Factory<CardBlockSignViewModel> {
  /**
   * Each call yields a new view model, and the providers are queried on every call, so a provider
   * that returns a fresh object gives each view model its own copy.
   */
  override fun get(): CardBlockSignViewModel =
      newInstance(
          validateSignatureCardBlockUseCase.get(),
          getSignatureModelCardBlockUseCase.get(),
          loadingViewModelManager.get(),
          errorMapper.get(),
      )

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      validateSignatureCardBlockUseCase: Provider<ValidateSignatureCardBlockUseCase>,
      getSignatureModelCardBlockUseCase: Provider<GetSignatureModelCardBlockUseCase>,
      loadingViewModelManager: Provider<LoadingViewModelManager>,
      errorMapper: Provider<GlobalErrorMapper>,
    ): CardBlockSignViewModelFactory =
        CardBlockSignViewModelFactory(
            validateSignatureCardBlockUseCase,
            getSignatureModelCardBlockUseCase,
            loadingViewModelManager,
            errorMapper,
        )

    // Arguments are passed by position: the validation use case first, then the signature-model
    // use case, the loading manager and the error mapper, matching the constructor order.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      validateSignatureCardBlockUseCase: ValidateSignatureCardBlockUseCase,
      getSignatureModelCardBlockUseCase: GetSignatureModelCardBlockUseCase,
      loadingViewModelManager: LoadingViewModelManager,
      errorMapper: GlobalErrorMapper,
    ): CardBlockSignViewModel = CardBlockSignViewModel(
        validateSignatureCardBlockUseCase,
        getSignatureModelCardBlockUseCase,
        loadingViewModelManager,
        errorMapper,
    )
  }
}
