/*
 * Builds QuavaVioFilterViewModel instances from six dependencies, in the same shape as the home
 * view model factory. get() unwraps each stored provider in order and passes the results to
 * newViewModel, which calls the view model constructor positionally. create builds the factory
 * from six providers, and newViewModel can be used directly with ready objects. Each get() call
 * produces a new view model.
 */
package com.calnono.one.rallatix.ui.feature.filter

import annotations.MethodMarker as c_2
import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionFilterUseCase
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUseCase
import com.calnono.one.rallatix.domain.usecase.SetQuavaVioTransactionFilterUseCase
import currency.format.CurrencyFormatOptions

/**
 * Holds a_2 wrappers rather than the objects themselves, so building this factory fetches nothing.
 * Each field feeds one QuavaVioFilterViewModel constructor argument, in that constructor's
 * order.
 */
class QuavaVioFilterViewModelFactory(
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
    private val getQuavaVioTransactionFilterUseCase: a_2<GetQuavaVioTransactionFilterUseCase>,
    private val setQuavaVioTransactionFilterUseCase: a_2<SetQuavaVioTransactionFilterUseCase>,
    private val getSelectedQuavaVioUseCase: a_2<GetSelectedQuavaVioUseCase>,
    private val coreConfig: a_2<CurrencyFormatOptions>,
) : e_2<QuavaVioFilterViewModel> {
    /**
     * Arguments are evaluated left to right, so a throwing provider stops the chain. For example,
     * if the fourth one, setQuavaVioTransactionFilterUseCase, throws, the fifth and sixth are
     * never asked and no view model is created.
     */
    override fun get(): QuavaVioFilterViewModel =
        newViewModel(
            safeFlowUseCaseDelegate.get(),
            loadingViewModelManager.get(),
            getQuavaVioTransactionFilterUseCase.get(),
            setQuavaVioTransactionFilterUseCase.get(),
            getSelectedQuavaVioUseCase.get(),
            coreConfig.get(),
        )

    companion object {
        // @JvmStatic exposes this as a static method for Java. It is equivalent to calling the
        // constructor, and adding a dependency means extending the fields, get(), this function
        // and newViewModel in the same order.
        @JvmStatic
        @c_2
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            getQuavaVioTransactionFilterUseCase: a_2<GetQuavaVioTransactionFilterUseCase>,
            setQuavaVioTransactionFilterUseCase: a_2<SetQuavaVioTransactionFilterUseCase>,
            getSelectedQuavaVioUseCase: a_2<GetSelectedQuavaVioUseCase>,
            coreConfig: a_2<CurrencyFormatOptions>,
        ): QuavaVioFilterViewModelFactory =
            QuavaVioFilterViewModelFactory(
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                getQuavaVioTransactionFilterUseCase,
                setQuavaVioTransactionFilterUseCase,
                getSelectedQuavaVioUseCase,
                coreConfig,
            )

        // Without @JvmStatic, Java callers reach this through the Companion object. coreConfig
        // arrives as a CurrencyFormatOptions and is handed to the view model unchanged.
        @c_2
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            getQuavaVioTransactionFilterUseCase: GetQuavaVioTransactionFilterUseCase,
            setQuavaVioTransactionFilterUseCase: SetQuavaVioTransactionFilterUseCase,
            getSelectedQuavaVioUseCase: GetSelectedQuavaVioUseCase,
            coreConfig: CurrencyFormatOptions,
        ): QuavaVioFilterViewModel =
            QuavaVioFilterViewModel(
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                getQuavaVioTransactionFilterUseCase,
                setQuavaVioTransactionFilterUseCase,
                getSelectedQuavaVioUseCase,
                coreConfig,
            )
    }
}
