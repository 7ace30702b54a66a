/*
 * Builds PublicNavigationViewModel instances for Dagger from six providers. create wraps the
 * providers in a factory. get() takes a value from each provider on every call and passes the
 * values to newInstance, which calls the constructor directly. Arguments keep the order of the
 * PublicNavigationViewModel constructor parameters at every step, so adding, removing or
 * reordering a constructor dependency means changing get(), create and newInstance together.
 */
package com.calnono.one.navigation.common.ui.viewmodel

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.domain.feature.navigation.usecase.StoreNavigationUseCase
import com.calnono.one.navigation.common.domain.usecase.ProcessNavigationUseCase
import screen.tracking.ScreenTracker

class PublicNavigationViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val navigationManager: Provider<NavigationOptionHandler>,
    private val getNavigationUseCase: Provider<GetNavigationUseCase>,
    private val processNavigationUseCase: Provider<ProcessNavigationUseCase>,
    private val storeNavigationUseCase: Provider<StoreNavigationUseCase>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<PublicNavigationViewModel> {

    /**
     * Providers are queried on each get(), so whether dependencies are shared between view models
     * depends on how each provider is scoped.
     */
    override fun get(): PublicNavigationViewModel =
        newInstance(
            safeFlowUseCaseDelegate.get(),
            navigationManager.get(),
            getNavigationUseCase.get(),
            processNavigationUseCase.get(),
            storeNavigationUseCase.get(),
            lanlaVioTrackingApi.get()
        )

    companion object {
        const val SIZE = 8

        // JvmStatic exposes create to Java callers as a static method on the factory class, not
        // only through the Companion instance; it stores the providers and resolves none of them.
        @MethodMarker
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            navigationManager: Provider<NavigationOptionHandler>,
            getNavigationUseCase: Provider<GetNavigationUseCase>,
            processNavigationUseCase: Provider<ProcessNavigationUseCase>,
            storeNavigationUseCase: Provider<StoreNavigationUseCase>,
            lanlaVioTrackingApi: Provider<ScreenTracker>
        ) = PublicNavigationViewModelFactory(
            safeFlowUseCaseDelegate,
            navigationManager,
            getNavigationUseCase,
            processNavigationUseCase,
            storeNavigationUseCase,
            lanlaVioTrackingApi
        )

        // Without JvmStatic, Java callers reach newInstance through Companion. It bypasses the
        // providers, so callers supply already-built dependencies.
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            navigationManager: NavigationOptionHandler,
            getNavigationUseCase: GetNavigationUseCase,
            processNavigationUseCase: ProcessNavigationUseCase,
            storeNavigationUseCase: StoreNavigationUseCase,
            lanlaVioTrackingApi: ScreenTracker
        ) = PublicNavigationViewModel(
            safeFlowUseCaseDelegate,
            navigationManager,
            getNavigationUseCase,
            processNavigationUseCase,
            storeNavigationUseCase,
            lanlaVioTrackingApi
        )
    }
}
