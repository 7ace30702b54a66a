/*
 * Builds PolandPersonalAreaSettingsViewModel instances for dependency injection. The factory keeps
 * one Provider per dependency, and each call to get() pulls a value from every provider and passes
 * them to newViewModel, the only place that calls the view model constructor. The static create
 * and newViewModel functions let callers either build the factory from providers or construct a
 * view model directly from dependencies they have already resolved.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.settings.usecase.GetPersonalAreaSettingsUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings
import com.calnono.flame.components.view.button.ThemeProvider

class PolandPersonalAreaSettingsViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getPersonalAreaSettingsUseCaseProvider: Provider<GetPersonalAreaSettingsUseCase>,
    private val themeSelectionDecoratorProvider: Provider<ThemeProvider>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
) : Factory<PolandPersonalAreaSettingsViewModel> {
    
    /**
     * All four providers are resolved when get() is called, not when the factory is built, so each
     * call produces a new view model from whatever each provider returns at that moment.
     */
    override fun get(): PolandPersonalAreaSettingsViewModel {
        return newViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
                getPersonalAreaSettingsUseCase = getPersonalAreaSettingsUseCaseProvider.get(),
                themeSelectionDecorator = themeSelectionDecoratorProvider.get(),
                stringLoader = stringLoaderProvider.get()
        )
    }
    
    companion object {
        /**
         * JvmStatic exposes create and newViewModel as static methods on the factory class, so
         * Java callers can use them without going through the Companion instance.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            getPersonalAreaSettingsUseCaseProvider: Provider<GetPersonalAreaSettingsUseCase>,
            themeSelectionDecoratorProvider: Provider<ThemeProvider>,
            stringLoaderProvider: Provider<LocalizedStrings>,
        ): PolandPersonalAreaSettingsViewModelFactory = PolandPersonalAreaSettingsViewModelFactory(
                safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider,
                getPersonalAreaSettingsUseCaseProvider = getPersonalAreaSettingsUseCaseProvider,
                themeSelectionDecoratorProvider = themeSelectionDecoratorProvider,
                stringLoaderProvider = stringLoaderProvider
        )
        
        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getPersonalAreaSettingsUseCase: GetPersonalAreaSettingsUseCase,
            themeSelectionDecorator: ThemeProvider,
            stringLoader: LocalizedStrings,
        ): PolandPersonalAreaSettingsViewModel = PolandPersonalAreaSettingsViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                getPersonalAreaSettingsUseCase = getPersonalAreaSettingsUseCase,
                themeSelectionDecorator = themeSelectionDecorator,
                stringLoader = stringLoader
        )
    }
}
