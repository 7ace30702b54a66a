/*
 * Builds DalteDorSettingsViewModel instances from six dependency providers. The factory keeps
 * Provider handles, not resolved objects. Each get() asks every provider for a value at that
 * moment and passes the six results to createViewModel, which calls the view model constructor.
 * create is a static builder for the factory itself. createViewModel can also be called directly
 * when the six dependencies are already resolved.
 */
package com.calnono.one.daltedor.ui.feature.settings

import annotations.MethodMarker
import app.store.Store
import com.calnono.one.daltedor.domain.usecase.GetAlertSettingsUseCase
import com.calnono.one.daltedor.domain.usecase.PutAlertSettingsUseCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import permission.PermissionChecker

/**
 * Holding Provider references defers resolution until get(). Whether two get() calls receive the
 * same or new dependency objects depends on how each provider is bound.
 */
class DalteDorSettingsViewModelFactory(
   private val sharedDataInterface: Provider<Store>,
   private val permissionsManager: Provider<PermissionChecker>,
   private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
   private val getAlertSettingsUseCase: Provider<GetAlertSettingsUseCase>,
   private val putAlertSettingsUseCase: Provider<PutAlertSettingsUseCase>,
   private val timeManager: Provider<TimeManager>
) : Factory<DalteDorSettingsViewModel> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            sharedDataInterface: Provider<Store>,
            permissionsManager: Provider<PermissionChecker>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getAlertSettingsUseCase: Provider<GetAlertSettingsUseCase>,
            putAlertSettingsUseCase: Provider<PutAlertSettingsUseCase>,
            timeManager: Provider<TimeManager>
        ): DalteDorSettingsViewModelFactory {
            // Arguments are passed by position, so a change to the constructor's parameter order
            // must be repeated here.
            return DalteDorSettingsViewModelFactory(
                sharedDataInterface, permissionsManager, safeFlowUseCaseDelegate,
                getAlertSettingsUseCase, putAlertSettingsUseCase, timeManager
            )
        }

        @MethodMarker
        fun createViewModel(
            sharedDataInterface: Store, permissionsManager: PermissionChecker,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getAlertSettingsUseCase: GetAlertSettingsUseCase,
            putAlertSettingsUseCase: PutAlertSettingsUseCase, timeManager: TimeManager): DalteDorSettingsViewModel {
            // Also positional; this order must match the DalteDorSettingsViewModel constructor's
            // parameter order.
            return DalteDorSettingsViewModel(
                sharedDataInterface, permissionsManager, safeFlowUseCaseDelegate,
                getAlertSettingsUseCase, putAlertSettingsUseCase, timeManager
            )
        }
    }

    /**
     * Every call builds a new view model and caches nothing. The providers are queried left to
     * right in declaration order before the constructor runs.
     */
    override fun get(): DalteDorSettingsViewModel {
        return createViewModel(
            sharedDataInterface.get(), permissionsManager.get(), safeFlowUseCaseDelegate.get(),
            getAlertSettingsUseCase.get(), putAlertSettingsUseCase.get(), timeManager.get()
        )
    }
}
