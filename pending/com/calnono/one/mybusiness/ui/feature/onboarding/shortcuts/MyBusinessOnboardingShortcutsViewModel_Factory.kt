/*
 * Builds MyBusinessOnboardingShortcutsViewModel instances from four providers. get() asks every
 * provider for a value and passes the results to Creator.newViewModel, which calls the view model
 * constructor with the same arguments in the same order. Creator.newFactory only wraps four
 * providers into a new factory, and newViewModel can also be called directly with ready-made
 * dependencies.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.shortcuts

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.GetOnboardingShortcutsUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

/**
 * The Store provider is kept under the sharedDataInterface name; its third position is what
 * matters when the constructor is called.
 */
class MyBusinessOnboardingShortcutsViewModel_Factory(
    private val getOnboardingShortcutsUseCaseProvider: Provider<GetOnboardingShortcutsUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
) : Factory<MyBusinessOnboardingShortcutsViewModel> {
    /**
     * Nothing is cached here: two calls to get() produce two view models, each built from whatever
     * the providers return at that moment.
     */
    override fun get(): MyBusinessOnboardingShortcutsViewModel =
        Creator.newViewModel(
            getOnboardingShortcutsUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            sharedDataInterfaceProvider.get(),
            loadingViewModelManagerProvider.get(),
        )

    internal companion object Creator {
        @JvmStatic
        fun newFactory(
            getOnboardingShortcutsUseCase: Provider<GetOnboardingShortcutsUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
        ): MyBusinessOnboardingShortcutsViewModel_Factory =
            MyBusinessOnboardingShortcutsViewModel_Factory(
                getOnboardingShortcutsUseCase,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                loadingViewModelManager,
            )

        // Arguments are positional, so reordering these parameters requires reordering the
        // constructor call below as well.
        @JvmStatic
        fun newViewModel(
            getOnboardingShortcutsUseCase: GetOnboardingShortcutsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            loadingViewModelManager: LoadingViewModelManager,
        ): MyBusinessOnboardingShortcutsViewModel =
            MyBusinessOnboardingShortcutsViewModel(
                getOnboardingShortcutsUseCase,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                loadingViewModelManager,
            )
    }
}
