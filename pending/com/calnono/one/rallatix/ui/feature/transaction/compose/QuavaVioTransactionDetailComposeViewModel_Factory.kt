/*
 * Builds QuavaVioTransactionDetailComposeViewModel instances for dependency injection from eight
 * providers, one per view model constructor argument. The init block stores the providers. Each
 * call to get pulls a value from every provider and passes them, in constructor order, to
 * newInstance, which calls the view model constructor. create is a static route to the same
 * constructor, and newInstance can be called directly when the arguments are already resolved. get
 * keeps nothing between calls, so each call returns a new view model; whether its dependencies are
 * shared depends on how the providers are scoped.
 */
package com.calnono.one.rallatix.ui.feature.transaction.compose

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionDetailPdfUseCase
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import app.navigation.options3.NavigationOptionsSource
import app.navigation.binding.OptionDecorator
import app.resources5.LocalizedStrings

/**
 * The provider parameters follow the view model constructor order; the NavigationOptionsSource
 * provider is named rallaTixNavigationProvider.
 */
class QuavaVioTransactionDetailComposeViewModel_Factory(quavaVioDecoratorProvider: a_2<QuavaVioDecorator>, getQuavaVioTransactionDetailPdfUseCaseProvider: a_2<GetQuavaVioTransactionDetailPdfUseCase>, safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>, rallaTixNavigationProvider: a_2<NavigationOptionsSource>, loadingViewModelManagerProvider: a_2<LoadingViewModelManager>, optionDecoratorProvider: a_2<OptionDecorator>, dispatcherProvider: a_2<DispatcherProvider>, stringLoaderProvider: a_2<LocalizedStrings>) : e_2<QuavaVioTransactionDetailComposeViewModel> {
    private val quavaVioDecoratorProvider: a_2<QuavaVioDecorator>
    private val getQuavaVioTransactionDetailPdfUseCaseProvider: a_2<GetQuavaVioTransactionDetailPdfUseCase>
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
    private val rallaTixNavigationProvider: a_2<NavigationOptionsSource>
    private val loadingViewModelManagerProvider: a_2<LoadingViewModelManager>
    private val optionDecoratorProvider: a_2<OptionDecorator>
    private val dispatcherProvider: a_2<DispatcherProvider>
    private val stringLoaderProvider: a_2<LocalizedStrings>

    /**
     * Each call asks every provider again, in constructor order. An exception from any provider
     * propagates, and no view model is built.
     */
    override fun get(): QuavaVioTransactionDetailComposeViewModel {
        return newInstance(quavaVioDecoratorProvider.get(), getQuavaVioTransactionDetailPdfUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get(), rallaTixNavigationProvider.get(), loadingViewModelManagerProvider.get(), optionDecoratorProvider.get(), dispatcherProvider.get(), stringLoaderProvider.get())
    }

    companion object {
        /**
         * Static equivalent of the constructor that returns a new factory on every call; nothing
         * is cached.
         */
        @JvmStatic
        fun create(quavaVioDecoratorProvider: a_2<QuavaVioDecorator>, getQuavaVioTransactionDetailPdfUseCaseProvider: a_2<GetQuavaVioTransactionDetailPdfUseCase>, safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>, rallaTixNavigationProvider: a_2<NavigationOptionsSource>, loadingViewModelManagerProvider: a_2<LoadingViewModelManager>, optionDecoratorProvider: a_2<OptionDecorator>, dispatcherProvider: a_2<DispatcherProvider>, stringLoaderProvider: a_2<LocalizedStrings>): QuavaVioTransactionDetailComposeViewModel_Factory {
            return QuavaVioTransactionDetailComposeViewModel_Factory(quavaVioDecoratorProvider, getQuavaVioTransactionDetailPdfUseCaseProvider, safeFlowUseCaseDelegateProvider, rallaTixNavigationProvider, loadingViewModelManagerProvider, optionDecoratorProvider, dispatcherProvider, stringLoaderProvider)
        }

        /**
         * Skips the providers and builds the view model from resolved values. Several arguments
         * could be confused by position, so the order here must match the view model constructor
         * exactly.
         */
        @JvmStatic
        fun newInstance(quavaVioDecorator: QuavaVioDecorator, getQuavaVioTransactionDetailPdfUseCase: GetQuavaVioTransactionDetailPdfUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, rallaTixNavigationProvider: NavigationOptionsSource, loadingViewModelManager: LoadingViewModelManager, optionDecorator: OptionDecorator, dispatcherProvider: DispatcherProvider, stringLoader: LocalizedStrings): QuavaVioTransactionDetailComposeViewModel {
            return QuavaVioTransactionDetailComposeViewModel(quavaVioDecorator, getQuavaVioTransactionDetailPdfUseCase, safeFlowUseCaseDelegate, rallaTixNavigationProvider, loadingViewModelManager, optionDecorator, dispatcherProvider, stringLoader)
        }
    }

    /**
     * The fields are declared without initializers, so this block must assign every one of them
     * before get can be called.
     */
    init {
        this.quavaVioDecoratorProvider = quavaVioDecoratorProvider
        this.getQuavaVioTransactionDetailPdfUseCaseProvider = getQuavaVioTransactionDetailPdfUseCaseProvider
        this.safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider
        this.rallaTixNavigationProvider = rallaTixNavigationProvider
        this.loadingViewModelManagerProvider = loadingViewModelManagerProvider
        this.optionDecoratorProvider = optionDecoratorProvider
        this.dispatcherProvider = dispatcherProvider
        this.stringLoaderProvider = stringLoaderProvider
    }
}
