/*
 * Builds ReloadLorroRenCacheViewModel instances for dependency injection. The factory keeps one
 * Provider per constructor argument. get() reads each provider and hands the results to
 * newInstance, which calls the constructor. create only wraps the three providers in a new
 * factory, so no view model exists until get() is called.
 */
package com.calnono.one.lorroren.ui.feature.reloadcache

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.ClearLorroRenCacheUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class ReloadLorroRenCacheViewModel_Factory(
  private val loadLorroRenUseCase: Provider<LoadLorroRenUseCase>,
  private val clearLorroRenCacheUseCase: Provider<ClearLorroRenCacheUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<ReloadLorroRenCacheViewModel> {
  /**
   * A new view model is built on every call, and whether its use cases are shared between calls
   * depends on what each provider returns.
   */
  public override fun `get`(): ReloadLorroRenCacheViewModel =
      newInstance(loadLorroRenUseCase.get(), clearLorroRenCacheUseCase.get(),
          safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun newInstance(
      loadLorroRenUseCase: LoadLorroRenUseCase,
      clearLorroRenCacheUseCase: ClearLorroRenCacheUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): ReloadLorroRenCacheViewModel = ReloadLorroRenCacheViewModel(loadLorroRenUseCase,
        clearLorroRenCacheUseCase, safeFlowUseCaseDelegate)

    // The providers are stored unread here, and they are resolved only when get() runs.
    @JvmStatic
    public fun create(
      loadLorroRenUseCase: Provider<LoadLorroRenUseCase>,
      clearLorroRenCacheUseCase: Provider<ClearLorroRenCacheUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): ReloadLorroRenCacheViewModel_Factory = ReloadLorroRenCacheViewModel_Factory(loadLorroRenUseCase,
        clearLorroRenCacheUseCase, safeFlowUseCaseDelegate)
  }
}
