/*
 * Dagger-style factory for PrivateHomeRefreshViewModel. get() pulls one value from each of the
 * three providers and passes them to newInstance, producing a new view model per call. newFactory
 * only stores providers, so nothing is resolved until get() runs.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.refresh.GetSwipeToRefreshTimeLockUseCase
import com.calnono.one.gp.domain.usecase.refresh.SetSwipeToRefreshTimeLockUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PrivateHomeRefreshViewModelFactory(
  private val getTimeLockUseCaseProvider: Provider<GetSwipeToRefreshTimeLockUseCase>,
  private val setTimeLockUseCaseProvider: Provider<SetSwipeToRefreshTimeLockUseCase>,
  private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<PrivateHomeRefreshViewModel> {
  /**
   * Provider order must follow the constructor: the getter use case, then the setter use case,
   * then the delegate.
   */
  override fun `get`(): PrivateHomeRefreshViewModel = newInstance(getTimeLockUseCaseProvider.get(),
      setTimeLockUseCaseProvider.get(), safeFlowDelegateProvider.get())

  public companion object {
    @JvmStatic
    public fun newFactory(
      getTimeLockUseCaseProvider: Provider<GetSwipeToRefreshTimeLockUseCase>,
      setTimeLockUseCaseProvider: Provider<SetSwipeToRefreshTimeLockUseCase>,
      safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
    ): PrivateHomeRefreshViewModelFactory = PrivateHomeRefreshViewModelFactory(getTimeLockUseCaseProvider,
        setTimeLockUseCaseProvider, safeFlowDelegateProvider)

    // Builds the view model the same way as get(), but from dependencies that are already
    // resolved, for callers that do not go through providers.
    @JvmStatic
    public fun newInstance(getTimeLockUseCase: GetSwipeToRefreshTimeLockUseCase,
        setTimeLockUseCase: SetSwipeToRefreshTimeLockUseCase,
        safeFlowDelegate: SafeFlowUseCaseDelegate): PrivateHomeRefreshViewModel =
        PrivateHomeRefreshViewModel(getTimeLockUseCase, setTimeLockUseCase, safeFlowDelegate)
  }
}
