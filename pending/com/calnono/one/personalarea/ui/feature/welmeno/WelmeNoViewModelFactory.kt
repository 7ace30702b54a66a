/*
 * Builds WelmeNoViewModel instances through Dagger's Factory contract. The factory holds six
 * Provider objects. get() resolves each provider and passes the results to newInstance, which
 * hands them by name to the WelmeNoViewModel constructor. create only wraps the same six providers
 * into a new factory, so no dependency is fetched until get() runs. Apart from those providers,
 * the factory keeps no state.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.welmeno.GetLastAccessUseCase
import com.calnono.one.personalarea.domain.usecase.GetWelmeNoCarouselOffersUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each provider maps one to one onto a WelmeNoViewModel constructor parameter of the same name.
 * Adding a view model dependency therefore means adding a matching provider here, in create and in
 * newInstance.
 */
internal class WelmeNoViewModelFactory(
    private val getLastAccessUseCase: Provider<GetLastAccessUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val welmeNoTimeLastAccessDecorator: Provider<LastAccessFormatterApi>,
    private val getCarouselOffersUseCase: Provider<GetWelmeNoCarouselOffersUseCase>,
    private val timeManager: Provider<TimeManager>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<WelmeNoViewModel> {
    /**
     * Calls get() on all six providers every time, so each call builds a new WelmeNoViewModel
     * from whatever the providers return at that moment.
     */
    override fun get(): WelmeNoViewModel {
        // Kotlin evaluates these arguments top to bottom, so getLastAccessUseCase is resolved
        // first and stringLoader last. A provider that throws stops the later providers from being
        // called, and the view model is never constructed.
        return newInstance(
            getLastAccessUseCase = getLastAccessUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            welmeNoTimeLastAccessDecorator = welmeNoTimeLastAccessDecorator.get(),
            getCarouselOffersUseCase = getCarouselOffersUseCase.get(),
            timeManager = timeManager.get(),
            stringLoader = stringLoader.get()
        )
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            getLastAccessUseCase: Provider<GetLastAccessUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            welmeNoTimeLastAccessDecorator: Provider<LastAccessFormatterApi>,
            getCarouselOffersUseCase: Provider<GetWelmeNoCarouselOffersUseCase>,
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<LocalizedStrings>
        ): WelmeNoViewModelFactory {
            return WelmeNoViewModelFactory(
                getLastAccessUseCase = getLastAccessUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                welmeNoTimeLastAccessDecorator = welmeNoTimeLastAccessDecorator,
                getCarouselOffersUseCase = getCarouselOffersUseCase,
                timeManager = timeManager,
                stringLoader = stringLoader
            )
        }

        /**
         * Takes already resolved instances rather than providers, so it can build a view model
         * without any Provider.
         */
        @MethodMarker
        fun newInstance(
            getLastAccessUseCase: GetLastAccessUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            welmeNoTimeLastAccessDecorator: LastAccessFormatterApi,
            getCarouselOffersUseCase: GetWelmeNoCarouselOffersUseCase,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings
        ): WelmeNoViewModel {
            return WelmeNoViewModel(
                getLastAccessUseCase = getLastAccessUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                welmeNoTimeLastAccessDecorator = welmeNoTimeLastAccessDecorator,
                getCarouselOffersUseCase = getCarouselOffersUseCase,
                timeManager = timeManager,
                stringLoader = stringLoader
            )
        }
    }
}
