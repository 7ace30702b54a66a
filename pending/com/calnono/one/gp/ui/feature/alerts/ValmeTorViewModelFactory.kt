/*
 * Builds ValmeTorViewModel instances for Dagger from seven providers of its dependencies. The
 * factory keeps only the Provider objects, not their values, so dependencies are resolved each
 * time get() runs and not when the factory is created. create() wraps a set of providers in a new
 * factory. newInstance() is the one place that calls the view model constructor, so get() and any
 * direct caller share the same argument order.
 */
package com.calnono.one.gp.ui.feature.alerts

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.GetGpAlertUseCase
import com.calnono.one.gp.domain.usecase.UpdateAlertCloseDateUseCase
import com.calnono.one.presentation.event.CoreEventBus
import javax.inject.Provider
import dagger.internal.Factory
import permission.PermissionChecker

/**
 * create() passes its arguments to this constructor by position, so the two parameter lists must
 * stay in the same order.
 */
class ValmeTorViewModelFactory(
    private val getGpAlertUseCase: Provider<GetGpAlertUseCase>,
    private val updateNotificationInfoUseCase: Provider<UpdateAlertCloseDateUseCase>,
    private val onePermissionsManager: Provider<PermissionChecker>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val gpAlertDecorator: Provider<GpAlertDecorator>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<ValmeTorViewModel> {
    /**
     * Every get() call asks each provider again and builds a new ValmeTorViewModel from the
     * results.
     */
    override fun get(): ValmeTorViewModel = newInstance(
        getGpAlertUseCase = getGpAlertUseCase.get(),
        updateNotificationInfoUseCase = updateNotificationInfoUseCase.get(),
        onePermissionsManager = onePermissionsManager.get(),
        stringLoader = stringLoader.get(),
        gpAlertDecorator = gpAlertDecorator.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        coreEventBus = coreEventBus.get()
    )

    companion object {
        // Only stores the providers and calls none of them, so a provider that fails is noticed
        // only on the first get().
        @MethodMarker
        @JvmStatic
        fun create(
            getGpAlertUseCase: Provider<GetGpAlertUseCase>,
            updateNotificationInfoUseCase: Provider<UpdateAlertCloseDateUseCase>,
            onePermissionsManager: Provider<PermissionChecker>,
            stringLoader: Provider<LocalizedStrings>,
            gpAlertDecorator: Provider<GpAlertDecorator>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            coreEventBus: Provider<CoreEventBus>
        ): ValmeTorViewModelFactory = ValmeTorViewModelFactory(
            getGpAlertUseCase,
            updateNotificationInfoUseCase,
            onePermissionsManager,
            stringLoader,
            gpAlertDecorator,
            safeFlowUseCaseDelegate,
            coreEventBus
        )

        // Arguments reach ValmeTorViewModel by position, so this order must match its constructor.
        // Changing the order only compiles if the swapped parameters share a type.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            getGpAlertUseCase: GetGpAlertUseCase,
            updateNotificationInfoUseCase: UpdateAlertCloseDateUseCase,
            onePermissionsManager: PermissionChecker,
            stringLoader: LocalizedStrings,
            gpAlertDecorator: GpAlertDecorator,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            coreEventBus: CoreEventBus
        ): ValmeTorViewModel = ValmeTorViewModel(
            getGpAlertUseCase,
            updateNotificationInfoUseCase,
            onePermissionsManager,
            stringLoader,
            gpAlertDecorator,
            safeFlowUseCaseDelegate,
            coreEventBus
        )
    }
}
