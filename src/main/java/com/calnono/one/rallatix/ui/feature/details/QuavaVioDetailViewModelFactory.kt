/*
 * Builds QuavaVioDetailViewModel instances from nine injected providers. The factory holds
 * Provider handles rather than resolved objects. Each get() call asks every provider for a value
 * and hands the nine results to createViewModel, which calls the view model constructor, so every
 * get() returns a new view model. create wraps the same nine providers in a factory, and
 * createViewModel lets a caller that already holds the dependencies build a view model without
 * providers.
 */
package com.calnono.one.rallatix.ui.feature.details

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioDetailUseCase
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionsUseCase
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUseCase
import com.calnono.one.rallatix.domain.usecase.QuavaVioFlowUseCase
import com.calnono.one.rallatix.domain.usecase.SetQuavaVioAliasUseCase

/**
 * The parameter order here, in create and in createViewModel is identical and matches the
 * QuavaVioDetailViewModel constructor, because every argument is passed positionally. All nine
 * types differ, so a swapped argument fails to compile rather than wiring the wrong dependency.
 */
internal class QuavaVioDetailViewModelFactory(
    private val getSelectedQuavaVioUseCase: a_2<GetSelectedQuavaVioUseCase>,
    private val getQuavaVioExtraDetailsUseCase: a_2<QuavaVioFlowUseCase>,
    private val getTransactionsUseCase: a_2<GetQuavaVioTransactionsUseCase>,
    private val getQuavaVioDetailUseCase: a_2<GetQuavaVioDetailUseCase>,
    private val setQuavaVioAliasUseCase: a_2<SetQuavaVioAliasUseCase>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
    private val trackerManager: a_2<AnalyticsTracker>,
    private val stringLoader: a_2<LocalizedStrings>
) : e_2<QuavaVioDetailViewModel> {

    override fun get(): QuavaVioDetailViewModel {
        // Providers are read only here, so dependencies are resolved each time a view model is
        // built, not when the factory is constructed.
        return createViewModel(getSelectedQuavaVioUseCase.get(), getQuavaVioExtraDetailsUseCase.get(), getTransactionsUseCase.get(), getQuavaVioDetailUseCase.get(), setQuavaVioAliasUseCase.get(), safeFlowUseCaseDelegate.get(), loadingViewModelManager.get(), trackerManager.get(), stringLoader.get())
    }

    companion object {
        @JvmStatic
        fun create(
            getSelectedQuavaVioUseCase: a_2<GetSelectedQuavaVioUseCase>,
            getQuavaVioExtraDetailsUseCase: a_2<QuavaVioFlowUseCase>,
            getTransactionsUseCase: a_2<GetQuavaVioTransactionsUseCase>,
            getQuavaVioDetailUseCase: a_2<GetQuavaVioDetailUseCase>,
            setQuavaVioAliasUseCase: a_2<SetQuavaVioAliasUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            trackerManager: a_2<AnalyticsTracker>,
            stringLoader: a_2<LocalizedStrings>
        ): QuavaVioDetailViewModelFactory {
            // No provider is invoked at this point; resolution is deferred until get() runs.
            return QuavaVioDetailViewModelFactory(getSelectedQuavaVioUseCase, getQuavaVioExtraDetailsUseCase, getTransactionsUseCase, getQuavaVioDetailUseCase, setQuavaVioAliasUseCase, safeFlowUseCaseDelegate, loadingViewModelManager, trackerManager, stringLoader)
        }

        @JvmStatic
        fun createViewModel(
            getSelectedQuavaVioUseCase: GetSelectedQuavaVioUseCase,
            getQuavaVioExtraDetailsUseCase: QuavaVioFlowUseCase,
            getTransactionsUseCase: GetQuavaVioTransactionsUseCase,
            getQuavaVioDetailUseCase: GetQuavaVioDetailUseCase,
            setQuavaVioAliasUseCase: SetQuavaVioAliasUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            trackerManager: AnalyticsTracker,
            stringLoader: LocalizedStrings
        ): QuavaVioDetailViewModel {
            // A direct constructor call, so each invocation yields a fresh view model that shares
            // whatever instances the passed dependencies are.
            return QuavaVioDetailViewModel(getSelectedQuavaVioUseCase, getQuavaVioExtraDetailsUseCase, getTransactionsUseCase, getQuavaVioDetailUseCase, setQuavaVioAliasUseCase, safeFlowUseCaseDelegate, loadingViewModelManager, trackerManager, stringLoader)
        }
    }
}
