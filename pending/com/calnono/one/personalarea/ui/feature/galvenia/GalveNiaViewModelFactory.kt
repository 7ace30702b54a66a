/*
 * Builds GalveNiaViewModel instances from eight providers. The class keeps the providers rather
 * than resolved objects, so every get() call resolves all eight again and constructs a new view
 * model. create only wraps providers into a factory, and newViewModel is the one place where the
 * constructor is called. The parameters of get, create and newViewModel must keep the same order
 * as the constructor, because all three pass their values positionally.
 */
package com.calnono.one.personalarea.ui.feature.galvenia

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.evmevia.usecase.GetEvmeViaUseCase
import com.calnono.one.personalarea.domain.evmevia.usecase.SaveEvmeViaUseCase
import currency.format.CurrencyFormatOptions
import app.navigation23.NavigationResolver
import analytics2.AnalyticsTracker

/**
 * Each field holds a provider, not an instance, so a provider can hand back a new object or a
 * shared one on each get() call.
 */
class GalveNiaViewModelFactory(
    private val getEvmeViaUseCaseProvider: a_2<GetEvmeViaUseCase>,
    private val saveEvmeViaUseCaseProvider: a_2<SaveEvmeViaUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManagerProvider: a_2<LoadingViewModelManager>,
    private val trackerManagerProvider: a_2<AnalyticsTracker>,
    private val galveNiaDecoratorProvider: a_2<GalveNiaDecorator>,
    private val coreConfigProvider: a_2<CurrencyFormatOptions>,
    private val navigationFinderProvider: a_2<NavigationResolver>
) : e_2<GalveNiaViewModel> {

    override fun get(): GalveNiaViewModel {
        // Every provider is read once per call, in declaration order. That order must match
        // newViewModel's parameters because the values are passed positionally.
        return newViewModel(
            getEvmeViaUseCaseProvider.get(),
            saveEvmeViaUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            loadingViewModelManagerProvider.get(),
            trackerManagerProvider.get(),
            galveNiaDecoratorProvider.get(),
            coreConfigProvider.get(),
            navigationFinderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getEvmeViaUseCase: a_2<GetEvmeViaUseCase>,
            saveEvmeViaUseCase: a_2<SaveEvmeViaUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            trackerManager: a_2<AnalyticsTracker>,
            galveNiaDecorator: a_2<GalveNiaDecorator>,
            coreConfig: a_2<CurrencyFormatOptions>,
            navigationFinder: a_2<NavigationResolver>
        ): GalveNiaViewModelFactory {
            // Stores the providers without calling get() on any of them, so no dependency is
            // resolved until the factory's own get() runs.
            return GalveNiaViewModelFactory(
                getEvmeViaUseCase,
                saveEvmeViaUseCase,
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                trackerManager,
                galveNiaDecorator,
                coreConfig,
                navigationFinder
            )
        }

        /**
         * Builds directly from already-resolved instances. The arguments are passed positionally,
         * in the same order as GalveNiaViewModel's parameters.
         */
        @JvmStatic
        fun newViewModel(
            getEvmeViaUseCase: GetEvmeViaUseCase,
            saveEvmeViaUseCase: SaveEvmeViaUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            trackerManager: AnalyticsTracker,
            galveNiaDecorator: GalveNiaDecorator,
            coreConfig: CurrencyFormatOptions,
            navigationFinder: NavigationResolver
        ): GalveNiaViewModel {
            return GalveNiaViewModel(
                getEvmeViaUseCase,
                saveEvmeViaUseCase,
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                trackerManager,
                galveNiaDecorator,
                coreConfig,
                navigationFinder
            )
        }
    }
}
