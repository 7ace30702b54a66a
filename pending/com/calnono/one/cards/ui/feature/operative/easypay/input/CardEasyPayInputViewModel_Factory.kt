/*
 * Supplies new CardEasyPayInputViewModel instances to the dependency injection graph. The factory
 * keeps ten providers, and each get() call pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor. create only wraps a set of providers in a
 * factory. newInstance can build a view model directly from ready objects, without any provider.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.input

import dagger.internal.Factory as e_2
import analytics2.AnalyticsTracker
import app.card.transaction.CardTransactionDateProvider
import app.resources5.LocalizedStrings
import com.calnono.one.cards.domain.usecase.operative.easypay.GetAmortizationsEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.GetSetUpEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.GetSimulationEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.ValidateEasyPayUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider as a_2

// Builds CardEasyPayInputViewModel instances from the providers of its dependencies.
class CardEasyPayInputViewModel_Factory(
    private val getSetUpEasyPayUseCaseProvider: a_2<GetSetUpEasyPayUseCase>,
    private val getSimulationEasyPayUseCaseProvider: a_2<GetSimulationEasyPayUseCase>,
    private val getAmortizationsEasyPayUseCaseProvider: a_2<GetAmortizationsEasyPayUseCase>,
    private val validateEasyPayUseCaseProvider: a_2<ValidateEasyPayUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val cardEasyPayDecoratorProvider: a_2<CardTransactionDateProvider>,
    private val loadingViewModelManagerProvider: a_2<LoadingViewModelManager>,
    private val trackerManagerProvider: a_2<AnalyticsTracker>,
    private val timeManagerProvider: a_2<TimeManager>,
    private val stringLoaderProvider: a_2<LocalizedStrings>
) : e_2<CardEasyPayInputViewModel> {

    companion object {
        /**
         * Builds a fresh view model on every call. The arguments are passed by position, so their
         * order here must match the order of the view model constructor's parameters.
         */
        @JvmStatic
        fun newInstance(getSetUpEasyPayUseCase: GetSetUpEasyPayUseCase, getSimulationEasyPayUseCase: GetSimulationEasyPayUseCase, getAmortizationsEasyPayUseCase: GetAmortizationsEasyPayUseCase, validateEasyPayUseCase: ValidateEasyPayUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, cardEasyPayDecorator: CardTransactionDateProvider, loadingViewModelManager: LoadingViewModelManager, trackerManager: AnalyticsTracker, timeManager: TimeManager, stringLoader: LocalizedStrings): CardEasyPayInputViewModel {
            return CardEasyPayInputViewModel(getSetUpEasyPayUseCase, getSimulationEasyPayUseCase, getAmortizationsEasyPayUseCase, validateEasyPayUseCase, safeFlowUseCaseDelegate, cardEasyPayDecorator, loadingViewModelManager, trackerManager, timeManager, stringLoader)
        }

        /**
         * Stores the providers without calling them, so no dependency is resolved until get()
         * runs.
         */
        @JvmStatic
        fun create(
            getSetUpEasyPayUseCaseProvider: a_2<GetSetUpEasyPayUseCase>,
            getSimulationEasyPayUseCaseProvider: a_2<GetSimulationEasyPayUseCase>,
            getAmortizationsEasyPayUseCaseProvider: a_2<GetAmortizationsEasyPayUseCase>,
            validateEasyPayUseCaseProvider: a_2<ValidateEasyPayUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
            cardEasyPayDecoratorProvider: a_2<CardTransactionDateProvider>,
            loadingViewModelManagerProvider: a_2<LoadingViewModelManager>,
            trackerManagerProvider: a_2<AnalyticsTracker>,
            timeManagerProvider: a_2<TimeManager>,
            stringLoaderProvider: a_2<LocalizedStrings>
        ): CardEasyPayInputViewModel_Factory {
            // Copies the provider references in the same order as the primary constructor declares
            // them.
            return CardEasyPayInputViewModel_Factory(getSetUpEasyPayUseCaseProvider, getSimulationEasyPayUseCaseProvider, getAmortizationsEasyPayUseCaseProvider, validateEasyPayUseCaseProvider, safeFlowUseCaseDelegateProvider, cardEasyPayDecoratorProvider, loadingViewModelManagerProvider, trackerManagerProvider, timeManagerProvider, stringLoaderProvider)
        }
    }

    /**
     * Resolves the ten dependencies at call time, in constructor order, then delegates to
     * newInstance, so each call yields a distinct view model. Whether the dependencies themselves
     * are shared depends on how each provider is scoped.
     */
    override fun get(): CardEasyPayInputViewModel {
        // For example, two calls to get() give two view models that may hold the same TimeManager
        // if its provider returns one shared instance. An exception thrown by any provider's get()
        // propagates before the view model is built.
        return newInstance(getSetUpEasyPayUseCaseProvider.get(), getSimulationEasyPayUseCaseProvider.get(), getAmortizationsEasyPayUseCaseProvider.get(), validateEasyPayUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get(), cardEasyPayDecoratorProvider.get(), loadingViewModelManagerProvider.get(), trackerManagerProvider.get(), timeManagerProvider.get(), stringLoaderProvider.get())
    }
}
