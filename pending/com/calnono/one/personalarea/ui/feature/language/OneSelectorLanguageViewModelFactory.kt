/*
 * Builds OneSelectorLanguageViewModel instances from five dependency providers, in the shape of a
 * dagger Factory. The instance method get() resolves every provider and hands the results to the
 * static newViewModel, which is the single place the constructor is called. The static create only
 * wraps the same five providers into a factory, so they are used in the same order along both
 * paths. No state is kept beyond the providers themselves.
 */
package com.calnono.one.personalarea.ui.feature.language

import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.locale.domain.usecase.SetAppLanguageUseCase
import com.calnono.one.storage.userprefs.GetAppLanguageUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than instances, so each dependency is resolved only when get() runs.
 */
class OneSelectorLanguageViewModelFactory(
    private val getAppLanguageUseCaseProvider: Provider<GetAppLanguageUseCase>,
    private val setAppLanguageUseCaseProvider: Provider<SetAppLanguageUseCase>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val coreConfigProvider: Provider<CurrencyFormatOptions>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<OneSelectorLanguageViewModel> {
    companion object {
        @JvmStatic
        fun create(
            getAppLanguageUseCaseProvider: Provider<GetAppLanguageUseCase>,
            setAppLanguageUseCaseProvider: Provider<SetAppLanguageUseCase>,
            stringLoaderProvider: Provider<LocalizedStrings>,
            coreConfigProvider: Provider<CurrencyFormatOptions>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
        ): OneSelectorLanguageViewModelFactory {
            return OneSelectorLanguageViewModelFactory(
                getAppLanguageUseCaseProvider,
                setAppLanguageUseCaseProvider,
                stringLoaderProvider,
                coreConfigProvider,
                safeFlowUseCaseDelegateProvider
            )
        }

        /**
         * Passes the arguments to the view model constructor in the same order they are received;
         * swapping two parameters of the same type here would compile silently.
         */
        @JvmStatic
        fun newViewModel(
            getAppLanguageUseCase: GetAppLanguageUseCase,
            setAppLanguageUseCase: SetAppLanguageUseCase,
            stringLoader: LocalizedStrings,
            coreConfig: CurrencyFormatOptions,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): OneSelectorLanguageViewModel {
            return OneSelectorLanguageViewModel(
                getAppLanguageUseCase,
                setAppLanguageUseCase,
                stringLoader,
                coreConfig,
                safeFlowUseCaseDelegate
            )
        }
    }

    /**
     * Calls get() on every provider on each invocation, so every call returns a new view model;
     * whether its dependencies are shared depends on how each provider is scoped.
     */
    override fun get(): OneSelectorLanguageViewModel {
        return newViewModel(
            getAppLanguageUseCaseProvider.get(),
            setAppLanguageUseCaseProvider.get(),
            stringLoaderProvider.get(),
            coreConfigProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }
}
