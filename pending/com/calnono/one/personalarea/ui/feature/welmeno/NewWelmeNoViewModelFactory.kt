/*
 * Wraps seven javax.inject Providers and turns them into NewWelmeNoViewModel instances. create
 * only stores the providers, so nothing is resolved when the factory is built. Each get() resolves
 * all seven at that moment and hands the results to newViewModel, which calls the view model
 * constructor. Two view models from one factory share a dependency only where its provider returns
 * the same object twice.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.welmeno.GetLastAccessUseCase
import com.calnono.one.personalarea.domain.usecase.GetWelmeNoCarouselOffersUseCase
import magic.config.InputConfig
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings

class NewWelmeNoViewModelFactory(
    private val getLastAccessUseCase: Provider<GetLastAccessUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val welmeNoTimeLastAccessDecorator: Provider<WelmeNoTimeLastAccessDecorator>,
    private val getCarouselOffersUseCase: Provider<GetWelmeNoCarouselOffersUseCase>,
    private val timeManager: Provider<TimeManager>,
    private val personalAreaConfig: Provider<InputConfig>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<NewWelmeNoViewModel> {

    companion object {
        /**
         * Static entry point that builds the factory from providers; it passes them on in the
         * primary constructor's order and resolves none of them.
         */
        @JvmStatic
        fun create(
            getLastAccessUseCase: Provider<GetLastAccessUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            welmeNoTimeLastAccessDecorator: Provider<WelmeNoTimeLastAccessDecorator>,
            getCarouselOffersUseCase: Provider<GetWelmeNoCarouselOffersUseCase>,
            timeManager: Provider<TimeManager>,
            personalAreaConfig: Provider<InputConfig>,
            stringLoader: Provider<LocalizedStrings>
        ): NewWelmeNoViewModelFactory {
            return NewWelmeNoViewModelFactory(
                getLastAccessUseCase,
                safeFlowUseCaseDelegate,
                welmeNoTimeLastAccessDecorator,
                getCarouselOffersUseCase,
                timeManager,
                personalAreaConfig,
                stringLoader
            )
        }

        /**
         * Arguments go to NewWelmeNoViewModel by position, so this order must match its
         * constructor. Unlike WelmeNoViewModel, it also takes InputConfig and the decorator
         * type.
         */
        @JvmStatic
        fun newViewModel(
            getLastAccessUseCase: GetLastAccessUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            welmeNoTimeLastAccessDecorator: WelmeNoTimeLastAccessDecorator,
            getCarouselOffersUseCase: GetWelmeNoCarouselOffersUseCase,
            timeManager: TimeManager,
            personalAreaConfig: InputConfig,
            stringLoader: LocalizedStrings
        ): NewWelmeNoViewModel {
            return NewWelmeNoViewModel(
                getLastAccessUseCase,
                safeFlowUseCaseDelegate,
                welmeNoTimeLastAccessDecorator,
                getCarouselOffersUseCase,
                timeManager,
                personalAreaConfig,
                stringLoader
            )
        }
    }

    /**
     * Resolves every provider on each call, in the order listed, so a provider that throws here
     * stops the view model from being built and nothing is returned.
     */
    override fun get(): NewWelmeNoViewModel {
        // Named arguments tie each resolved value to its parameter by name, so this call keeps
        // working if newViewModel's parameter order changes, even though newViewModel itself
        // passes them on by position.
        return newViewModel(
            getLastAccessUseCase = getLastAccessUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            welmeNoTimeLastAccessDecorator = welmeNoTimeLastAccessDecorator.get(),
            getCarouselOffersUseCase = getCarouselOffersUseCase.get(),
            timeManager = timeManager.get(),
            personalAreaConfig = personalAreaConfig.get(),
            stringLoader = stringLoader.get()
        )
    }
}
