/*
 * Builds PrivateNavigationViewModel instances for Dagger from six providers. It follows the same
 * create, get() and newInstance path as PublicNavigationViewModelFactory, but takes
 * LocalizedStrings where that factory takes StoreNavigationUseCase. get() resolves every provider
 * on each call in constructor order and forwards the values to newInstance, which invokes the
 * PrivateNavigationViewModel constructor.
 */
package com.calnono.one.navigation.common.ui.viewmodel

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.navigation26.NavigationOptionHandler
import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.navigation.common.domain.usecase.ProcessNavigationUseCase
import screen.tracking.ScreenTracker

/**
 * Holds only providers, so constructing it resolves no dependency; resolution waits for get().
 */
class PrivateNavigationViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val navigationManager: Provider<NavigationOptionHandler>,
    private val getNavigationUseCase: Provider<GetNavigationUseCase>,
    private val processNavigationUseCase: Provider<ProcessNavigationUseCase>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<PrivateNavigationViewModel> {

    /**
     * Argument order here must match newInstance's positional parameters; stringLoader goes fifth,
     * between processNavigationUseCase and lanlaVioTrackingApi.
     */
    override fun get(): PrivateNavigationViewModel =
        newInstance(
            safeFlowUseCaseDelegate.get(),
            navigationManager.get(),
            getNavigationUseCase.get(),
            processNavigationUseCase.get(),
            stringLoader.get(),
            lanlaVioTrackingApi.get()
        )

    companion object {
        const val SIZE = 8

        // Static on the JVM because of JvmStatic; it only wraps the given providers in a new
        // factory and resolves none of them.
        @MethodMarker
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            navigationManager: Provider<NavigationOptionHandler>,
            getNavigationUseCase: Provider<GetNavigationUseCase>,
            processNavigationUseCase: Provider<ProcessNavigationUseCase>,
            stringLoader: Provider<LocalizedStrings>,
            lanlaVioTrackingApi: Provider<ScreenTracker>
        ) = PrivateNavigationViewModelFactory(
            safeFlowUseCaseDelegate,
            navigationManager,
            getNavigationUseCase,
            processNavigationUseCase,
            stringLoader,
            lanlaVioTrackingApi
        )

        // Constructs directly from concrete values, so each call yields a new view model whatever
        // scoping the providers have.
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            navigationManager: NavigationOptionHandler,
            getNavigationUseCase: GetNavigationUseCase,
            processNavigationUseCase: ProcessNavigationUseCase,
            stringLoader: LocalizedStrings,
            lanlaVioTrackingApi: ScreenTracker
        ) = PrivateNavigationViewModel(
            safeFlowUseCaseDelegate,
            navigationManager,
            getNavigationUseCase,
            processNavigationUseCase,
            stringLoader,
            lanlaVioTrackingApi
        )
    }
}
