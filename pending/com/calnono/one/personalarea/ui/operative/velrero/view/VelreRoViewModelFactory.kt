/*
 * Builds VelreRoViewModel objects for dependency injection. create() wraps six providers into a
 * factory, get() resolves them and passes the values to newViewModel, and newViewModel calls the
 * view model constructor with them. The factory keeps only the providers as state, so calls share
 * nothing beyond what those providers themselves share.
 */
package com.calnono.one.personalarea.ui.operative.velrero.view

import app.resources5.LocalizedStrings
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.velrero.usecase.VelreRoUseCase
import com.calnono.one.personalarea.domain.velrero.usecase.ExecuteVelreRoUseCase
import dagger.internal.Factory
import javax.inject.Provider
import magic.config.InputConfig

/**
 * Holds providers rather than instances. Every get() call asks each provider again and builds a
 * new VelreRoViewModel.
 */
class VelreRoViewModelFactory(
    private val coreConfig: Provider<InputConfig.Input>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val velreRoUseCase: Provider<VelreRoUseCase>,
    private val executeVelreRoUseCase: Provider<ExecuteVelreRoUseCase>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<VelreRoViewModel> {
    override fun get(): VelreRoViewModel {
        // The arguments follow the VelreRoViewModel constructor order. Several share no type,
        // but any reordering here must match the constructor.
        return newViewModel(
            coreConfig.get(),
            loadingViewModelManager.get(),
            safeFlowUseCaseDelegate.get(),
            velreRoUseCase.get(),
            executeVelreRoUseCase.get(),
            stringLoader.get()
        )
    }

    companion object {

        /**
         * Only stores the providers and resolves nothing. A provider that fails does so later,
         * inside get(), not here.
         */
        @JvmStatic
        fun create(
            coreConfig: Provider<InputConfig.Input>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            velreRoUseCase: Provider<VelreRoUseCase>,
            executeVelreRoUseCase: Provider<ExecuteVelreRoUseCase>,
            stringLoader: Provider<LocalizedStrings>
        ): VelreRoViewModelFactory = VelreRoViewModelFactory(
            coreConfig,
            loadingViewModelManager,
            safeFlowUseCaseDelegate,
            velreRoUseCase,
            executeVelreRoUseCase,
            stringLoader
        )

        /**
         * Builds the view model from values already in hand, without providers, and get() goes
         * through here. A new view model dependency needs a parameter here, a provider in the
         * constructor and in create(), and a matching get() call in get().
         */
        @JvmStatic
        fun newViewModel(
            coreConfig: InputConfig.Input,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            velreRoUseCase: VelreRoUseCase,
            executeVelreRoUseCase: ExecuteVelreRoUseCase,
            stringLoader: LocalizedStrings
        ): VelreRoViewModel = VelreRoViewModel(
            coreConfig,
            loadingViewModelManager,
            safeFlowUseCaseDelegate,
            velreRoUseCase,
            executeVelreRoUseCase,
            stringLoader
        )
    }
}
