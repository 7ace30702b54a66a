/*
 * Builds PrivateHomeOffersViewModel from four providers, in the shape of a Dagger factory. get()
 * resolves each provider once per call and hands the results to newInstance, so each call yields a
 * new view model. newFactory wraps a set of providers in a factory, while newInstance skips
 * providers and calls the constructor directly.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import es.landatec.apps.domain.use_cases.pg_cases.GetGpBubbleChatOfferUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetGpFloatingBannerOfferUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetGpManagementOfferUseCase
import javax.inject.Provider

class PrivateHomeOffersViewModelFactory(
  private val bubbleChatOfferUseCaseProvider: Provider<GetGpBubbleChatOfferUseCase>,
  private val floatingBannerOfferUseCaseProvider: Provider<GetGpFloatingBannerOfferUseCase>,
  private val managementOfferUseCaseProvider: Provider<GetGpManagementOfferUseCase>,
  private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<PrivateHomeOffersViewModel> {
  /**
   * Arguments follow constructor order: bubble chat, floating banner and management use cases,
   * then the delegate. Whether use cases are shared across calls depends on how each provider is
   * scoped.
   */
  override fun `get`(): PrivateHomeOffersViewModel = newInstance(bubbleChatOfferUseCaseProvider.get(),
      floatingBannerOfferUseCaseProvider.get(), managementOfferUseCaseProvider.get(),
      safeFlowDelegateProvider.get())

  public companion object {
    // @JvmStatic lets Java callers use newFactory and newInstance as static methods.
    @JvmStatic
    public fun newFactory(
      bubbleChatOfferUseCaseProvider: Provider<GetGpBubbleChatOfferUseCase>,
      floatingBannerOfferUseCaseProvider: Provider<GetGpFloatingBannerOfferUseCase>,
      managementOfferUseCaseProvider: Provider<GetGpManagementOfferUseCase>,
      safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
    ): PrivateHomeOffersViewModelFactory = PrivateHomeOffersViewModelFactory(bubbleChatOfferUseCaseProvider,
        floatingBannerOfferUseCaseProvider, managementOfferUseCaseProvider,
        safeFlowDelegateProvider)

    @JvmStatic
    public fun newInstance(bubbleChatOfferUseCase: GetGpBubbleChatOfferUseCase,
        floatingBannerOfferUseCase: GetGpFloatingBannerOfferUseCase,
        managementOfferUseCase: GetGpManagementOfferUseCase,
        safeFlowDelegate: SafeFlowUseCaseDelegate): PrivateHomeOffersViewModel =
        PrivateHomeOffersViewModel(bubbleChatOfferUseCase, floatingBannerOfferUseCase,
        managementOfferUseCase, safeFlowDelegate)
  }
}
