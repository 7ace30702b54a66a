/*
 * Builds AllShortcutsViewModel instances from seven providers of its collaborators. create wraps
 * the providers in a new factory. get resolves every provider and passes the results to
 * newViewModel, which calls the view model constructor. Because get calls each provider's get
 * again and constructs a new object, every call yields a separate view model.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.allshortcuts.domain.navigation.usecase.GetShortcutsCategorizedUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.config.SettingsStore
import app.navigation7.NavigationOptions
import es.landatec.apps.domain.use_cases.UseCaseFactory
import app.resources5.LocalizedStrings

/**
 * Each field holds a provider rather than the value itself, so no collaborator is obtained until
 * get runs.
 */
class AllShortcutsViewModelProvider(
    private val getShortcutsCategorizedUseCase: a_2<GetShortcutsCategorizedUseCase>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val useCaseProvider: a_2<UseCaseFactory>,
    private val decorator: a_2<NavigationOptions>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
    private val staticAppConfig: a_2<SettingsStore>,
) : e_2<AllShortcutsViewModel> {
    companion object {
        @JvmStatic
        fun create(
            getShortcutsCategorizedUseCase: a_2<GetShortcutsCategorizedUseCase>,
            stringLoader: a_2<LocalizedStrings>,
            useCaseProvider: a_2<UseCaseFactory>,
            decorator: a_2<NavigationOptions>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            dispatcherProvider: a_2<DispatcherProvider>,
            staticAppConfig: a_2<SettingsStore>
        ): AllShortcutsViewModelProvider {
            // Only stores the providers and resolves none of them, so creating the factory has no
            // side effects on the dependency graph.
            return AllShortcutsViewModelProvider(getShortcutsCategorizedUseCase, stringLoader, useCaseProvider, decorator, safeFlowUseCaseDelegate, dispatcherProvider, staticAppConfig)
        }

        @JvmStatic
        fun newViewModel(
            getShortcutsCategorizedUseCase: GetShortcutsCategorizedUseCase,
            stringLoader: LocalizedStrings,
            useCaseProvider: UseCaseFactory,
            decorator: NavigationOptions,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            dispatcherProvider: DispatcherProvider,
            staticAppConfig: SettingsStore
        ): AllShortcutsViewModel {
            // Arguments must follow the constructor's order. All seven types differ, so a mismatch
            // fails to compile rather than silently swapping values.
            return AllShortcutsViewModel(getShortcutsCategorizedUseCase, stringLoader, useCaseProvider, decorator, safeFlowUseCaseDelegate, dispatcherProvider, staticAppConfig)
        }
    }

    /**
     * Resolves the providers left to right in constructor order, anew on every call.
     */
    override fun get(): AllShortcutsViewModel = Companion.newViewModel(getShortcutsCategorizedUseCase.get(), stringLoader.get(), useCaseProvider.get(), decorator.get(), safeFlowUseCaseDelegate.get(), dispatcherProvider.get(), staticAppConfig.get())
}
