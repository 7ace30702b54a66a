/*
 * Builds realtime offer sample view models from providers of their three dependencies. get
 * resolves every provider on each call and passes the results to newInstance, so each call yields
 * a new view model. create only wraps the providers in a factory, while newInstance calls the
 * constructor directly with dependencies that are already resolved.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.lanvodex.domain.usecase.GetOfferCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreOfferCarouselPositionUseCase

public class RealTimeOfferSampleViewModelFactory(
  private val getOffersPositionUseCase: Provider<GetOfferCarouselPositionUseCase>,
  private val storeOfferPositionUseCase: Provider<StoreOfferCarouselPositionUseCase>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
) : Factory<RealTimeOfferSampleViewModel> {
  /**
   * Provider.get runs once per dependency per call; whether it returns a shared or fresh object
   * depends on that provider's binding.
   */
  public override fun `get`(): RealTimeOfferSampleViewModel =
      newInstance(getOffersPositionUseCase.get(), storeOfferPositionUseCase.get(),
      globalErrorMapper.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(getOffersPositionUseCase: Provider<GetOfferCarouselPositionUseCase>,
        storeOfferPositionUseCase: Provider<StoreOfferCarouselPositionUseCase>,
        globalErrorMapper: Provider<GlobalErrorMapper>): RealTimeOfferSampleViewModelFactory =
        RealTimeOfferSampleViewModelFactory(getOffersPositionUseCase, storeOfferPositionUseCase,
        globalErrorMapper)

    // Shared by get and by callers that already hold the dependencies.
    @JvmStatic
    @MethodMarker
    public fun newInstance(getOffersPositionUseCase: GetOfferCarouselPositionUseCase,
        storeOfferPositionUseCase: StoreOfferCarouselPositionUseCase, globalErrorMapper:
        GlobalErrorMapper): RealTimeOfferSampleViewModel =
        RealTimeOfferSampleViewModel(getOffersPositionUseCase, storeOfferPositionUseCase,
        globalErrorMapper)
  }
}
