/*
 * Creates RealTimeOfferInterstitialViewModel instances from three dagger Providers, one per
 * constructor argument. get() calls every provider when it is invoked and passes the results to
 * newInstance, which calls the constructor. create only wraps the providers and does not build a
 * ViewModel. Changing the ViewModel's constructor means changing the parameter lists of the
 * factory, create and newInstance together.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreSelectedInterstitialButtonUseCase

public class RealTimeOfferInterstitialViewModel_Factory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val getOfferByIdUseCase: Provider<GetOfferByIdUseCase>,
  private val storeSelectedInterstitialButtonUseCase: Provider<StoreSelectedInterstitialButtonUseCase>,
) : Factory<RealTimeOfferInterstitialViewModel> {
  /**
   * Every call asks each provider once and builds a new ViewModel, so no instance is cached here.
   */
  public override fun `get`(): RealTimeOfferInterstitialViewModel =
      newInstance(safeFlowUseCaseDelegate.`get`(), getOfferByIdUseCase.`get`(),
      storeSelectedInterstitialButtonUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      getOfferByIdUseCase: Provider<GetOfferByIdUseCase>,
      storeSelectedInterstitialButtonUseCase: Provider<StoreSelectedInterstitialButtonUseCase>,
    ): RealTimeOfferInterstitialViewModel_Factory =
        RealTimeOfferInterstitialViewModel_Factory(safeFlowUseCaseDelegate,
        getOfferByIdUseCase, storeSelectedInterstitialButtonUseCase)

    // Takes already-resolved dependencies and skips the providers.
    @JvmStatic
    public fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      getOfferByIdUseCase: GetOfferByIdUseCase,
      storeSelectedInterstitialButtonUseCase: StoreSelectedInterstitialButtonUseCase,
    ): RealTimeOfferInterstitialViewModel = RealTimeOfferInterstitialViewModel(safeFlowUseCaseDelegate,
        getOfferByIdUseCase, storeSelectedInterstitialButtonUseCase)
  }
}
