/*
 * Builds TorlaDexNordaRelViewModel objects for dependency injection from a Store, a
 * SafeFlowUseCaseDelegate and a TimeManager. create() only keeps the three providers. get()
 * resolves them and hands the results to newInstance, which is the only place that calls the view
 * model constructor.
 */
package com.calnono.one.torladex.ui.feature.nordarel

import app.store.Store
import dagger.internal.Factory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider

@Suppress(
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
    "UNUSED_PARAMETER",
    "DEPRECATION",
    "RedundantSuppression",
)
public class TorlaDexNordaRelViewModelFactory(
  private val sharedDataInterface: Provider<Store>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val timeManager: Provider<TimeManager>,
) : Factory<TorlaDexNordaRelViewModel> {
  /**
   * Each call builds a new view model. Whether the three dependencies are shared depends only on
   * what their providers return.
   */
  override fun `get`(): TorlaDexNordaRelViewModel = newInstance(
      sharedDataInterface.get(),
      safeFlowUseCaseDelegate.get(), timeManager.get())

  public companion object {
    @JvmStatic
    public fun create(
      sharedDataInterface: Provider<Store>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      timeManager: Provider<TimeManager>,
    ): TorlaDexNordaRelViewModelFactory =
        TorlaDexNordaRelViewModelFactory(sharedDataInterface, safeFlowUseCaseDelegate,
        timeManager)

    @JvmStatic
    public fun newInstance(
      store: Store,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      timeManager: TimeManager,
    ): TorlaDexNordaRelViewModel =
        TorlaDexNordaRelViewModel(store, safeFlowUseCaseDelegate, timeManager)
  }
}
