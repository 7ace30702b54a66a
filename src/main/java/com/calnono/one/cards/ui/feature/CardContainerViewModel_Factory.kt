package com.calnono.one.cards.ui.feature

import com.calnono.one.cards.domain.usecase.GetCardsAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.RemoveAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.filter.RemoveCardFilterUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import dagger.internal.Factory
import javax.inject.Provider

/**
 * This is a Dagger factory that keeps one Provider per constructor dependency of
 * CardContainerViewModel. get() resolves every provider and passes the results to newInstance.
 * create only wraps the five providers, and newInstance calls the constructor directly. The
 * argument order in all three paths must match the constructor's parameter order, or values are
 * passed to the wrong parameters where types allow.
 */
public class CardContainerViewModel_Factory(
  private val getCardsAccessTypeUseCase: Provider<GetCardsAccessTypeUseCase>,
  private val removeCardFilterUseCase: Provider<RemoveCardFilterUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val cardsProductContext: Provider<ProductContext>,
  private val removeCardsAccessTypeUseCase: Provider<RemoveAccessTypeUseCase>,
) : Factory<CardContainerViewModel> {
  /**
   * Each call asks every provider again and builds a new ViewModel. Whether the dependencies are
   * shared between those ViewModels depends on how each provider is scoped.
   */
  public override fun get(): CardContainerViewModel =
      newInstance(getCardsAccessTypeUseCase.get(),
      removeCardFilterUseCase.get(), safeFlowUseCaseDelegate.get(),
      cardsProductContext.get(), removeCardsAccessTypeUseCase.get())

  public companion object {
    @JvmStatic
    public fun create(getCardsAccessTypeUseCase: Provider<GetCardsAccessTypeUseCase>,
        removeCardFilterUseCase: Provider<RemoveCardFilterUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>, cardsProductContext:
        Provider<ProductContext>, removeCardsAccessTypeUseCase: Provider<RemoveAccessTypeUseCase>):
        CardContainerViewModel_Factory = CardContainerViewModel_Factory(getCardsAccessTypeUseCase,
        removeCardFilterUseCase, safeFlowUseCaseDelegate, cardsProductContext,
        removeCardsAccessTypeUseCase)

    // This takes already resolved dependencies, so it can build the ViewModel without any
    // Provider.
    @JvmStatic
    public fun newInstance(getCardsAccessTypeUseCase: GetCardsAccessTypeUseCase,
        removeCardFilterUseCase: RemoveCardFilterUseCase, safeFlowUseCaseDelegate:
        SafeFlowUseCaseDelegate, cardsProductContext: ProductContext, removeCardsAccessTypeUseCase:
        RemoveAccessTypeUseCase): CardContainerViewModel = CardContainerViewModel(getCardsAccessTypeUseCase,
        removeCardFilterUseCase, safeFlowUseCaseDelegate, cardsProductContext,
        removeCardsAccessTypeUseCase)
  }
}
