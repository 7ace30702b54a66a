/*
 * Builds CardEasyPaySummaryViewModel instances from four providers, one for each constructor
 * argument. The create function only wraps the providers and resolves nothing. Resolution waits
 * until get(), which asks every provider for a value on each call and hands the four values to
 * newInstance. newInstance passes them to the view-model constructor in a fixed order, so that
 * order must match the constructor's parameter list.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import annotations.MethodMarker
import com.calnono.one.cards.domain.usecase.operative.easypay.GetConfirmationEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.GetUserFullNameUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dependencyfactory.DependencyFactory
import app.protection.DependencyProvider2 as DependencyProvider

/**
 * Holds only providers, not resolved dependencies, so building the factory never triggers creation
 * of the use cases, delegate or loading manager.
 */
class CardEasyPaySummaryViewModel_Factory(
        private val getConfirmationUseCaseProvider: DependencyProvider<GetConfirmationEasyPayUseCase>,
        private val getUserFullNameUseCaseProvider: DependencyProvider<GetUserFullNameUseCase>,
        private val safeFlowDelegateProvider: DependencyProvider<SafeFlowUseCaseDelegate>,
        private val loadingManagerProvider: DependencyProvider<LoadingViewModelManager>) : DependencyFactory<CardEasyPaySummaryViewModel> {
    /**
     * The providers are read in constructor order on every call, so each view model gets whatever
     * each provider returns at that moment.
     */
    override fun get(): CardEasyPaySummaryViewModel = newInstance(getConfirmationUseCaseProvider.get(),
            getUserFullNameUseCaseProvider.get(),
            safeFlowDelegateProvider.get(),
            loadingManagerProvider.get())

    companion object {
        // Unlike newInstance, this function is @JvmStatic, so Java callers can reach it as a
        // static method on the factory class.
        @MethodMarker @JvmStatic
        fun create(getConfirmationEasyPayUseCase: DependencyProvider<GetConfirmationEasyPayUseCase>,
                getUserFullNameUseCase: DependencyProvider<GetUserFullNameUseCase>,
                safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
                loadingViewModelManager: DependencyProvider<LoadingViewModelManager>): CardEasyPaySummaryViewModel_Factory {
            return CardEasyPaySummaryViewModel_Factory(getConfirmationEasyPayUseCase,
                    getUserFullNameUseCase, safeFlowUseCaseDelegate, loadingViewModelManager)
        }

        // A direct constructor call with no provider lookups, for callers that already hold all
        // four dependencies.
        @MethodMarker
        fun newInstance(getConfirmationEasyPayUseCase: GetConfirmationEasyPayUseCase,
                getUserFullNameUseCase: GetUserFullNameUseCase,
                safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                loadingViewModelManager: LoadingViewModelManager): CardEasyPaySummaryViewModel = CardEasyPaySummaryViewModel(getConfirmationEasyPayUseCase,
                getUserFullNameUseCase, safeFlowUseCaseDelegate, loadingViewModelManager)
    }
}
