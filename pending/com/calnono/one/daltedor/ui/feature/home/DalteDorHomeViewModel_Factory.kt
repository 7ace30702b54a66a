/*
 * Dagger factory for DalteDorHomeViewModel that holds six providers and, on each get, reads one
 * value from each and hands them in a fixed order to the view model constructor. create only wraps
 * the providers without resolving them. newInstance takes values that are already resolved, so
 * callers holding plain objects can skip the providers. Every get builds a new view model.
 */
package com.calnono.one.daltedor.ui.feature.home

import annotations.MethodMarker
import com.calnono.one.daltedor.domain.usecase.GetDalteDorHomeDataUseCase
import com.calnono.one.daltedor.domain.usecase.HasAlertsPendingUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory
import permission.PermissionChecker
import app.store.Store

/**
 * Provider names do not always match their types: getDalteDorShowEditedTagUseCaseProvider supplies
 * a HasAlertsPendingUseCase and permissionsManagerProvider supplies a PermissionChecker.
 */
public class DalteDorHomeViewModel_Factory(
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val permissionsManagerProvider: Provider<PermissionChecker>,
    private val getDalteDorHomeDataUseCaseProvider: Provider<GetDalteDorHomeDataUseCase>,
    private val getDalteDorShowEditedTagUseCaseProvider: Provider<HasAlertsPendingUseCase>,
) : Factory<DalteDorHomeViewModel> {
  /**
   * Providers are resolved at call time, not when the factory is built, so each view model gets
   * whatever the providers hand out at that moment.
   */
  override fun `get`(): DalteDorHomeViewModel = newInstance(
      staticAppConfigProvider.get(), sharedDataInterfaceProvider.get(),
      safeFlowUseCaseDelegateProvider.get(), permissionsManagerProvider.get(),
      getDalteDorHomeDataUseCaseProvider.get(),
      getDalteDorShowEditedTagUseCaseProvider.get())

  public companion object {
    // Stores the providers as given; nothing is fetched until get runs.
    @JvmStatic
    @MethodMarker
    public fun create(staticAppConfig: Provider<SettingsStore>,
        sharedDataInterface: Provider<Store>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        permissionsManager: Provider<PermissionChecker>,
        getDalteDorHomeDataUseCase: Provider<GetDalteDorHomeDataUseCase>,
        getDalteDorShowEditedTagUseCase: Provider<HasAlertsPendingUseCase>): DalteDorHomeViewModel_Factory =
        DalteDorHomeViewModel_Factory(staticAppConfig, sharedDataInterface,
        safeFlowUseCaseDelegate, permissionsManager, getDalteDorHomeDataUseCase,
        getDalteDorShowEditedTagUseCase)

    @JvmStatic
    @MethodMarker
    public
        // The arguments go to the constructor positionally, in the order shown.
        fun newInstance(staticAppConfig: SettingsStore, sharedDataInterface: Store,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, permissionsManager: PermissionChecker,
        getDalteDorHomeDataUseCase: GetDalteDorHomeDataUseCase,
        getDalteDorShowEditedTagUseCase: HasAlertsPendingUseCase): DalteDorHomeViewModel = DalteDorHomeViewModel(staticAppConfig, sharedDataInterface,
        safeFlowUseCaseDelegate, permissionsManager, getDalteDorHomeDataUseCase,
        getDalteDorShowEditedTagUseCase)
  }
}
