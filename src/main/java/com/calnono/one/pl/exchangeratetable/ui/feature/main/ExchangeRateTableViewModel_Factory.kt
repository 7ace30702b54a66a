/*
 * Dagger Factory for ExchangeRateTableViewModel. It keeps one Provider each for the safe-flow
 * delegate and the two exchange-rate use cases. get() takes a value from each provider and hands
 * them to newViewModel, which calls the constructor. Nothing is cached, so each get() call
 * produces a new view model.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.exchangeratetable.domain.usecase.GetBelriVexListUseCase
import com.calnono.one.pl.exchangeratetable.domain.usecase.GetBelriVexUseCase

class ExchangeRateTableViewModel_Factory(
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val getBelriVexUseCase: a_2<GetBelriVexUseCase>,
    private val getBelriVexListUseCase: a_2<GetBelriVexListUseCase>,
) : e_2<ExchangeRateTableViewModel> {
    /**
     * The providers are asked in parameter order each time get() is called.
     */
    override fun get(): ExchangeRateTableViewModel =
        newViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            getBelriVexUseCase = getBelriVexUseCase.get(),
            getBelriVexListUseCase = getBelriVexListUseCase.get(),
        )

    companion object {
        // Only stores the providers. The view model and its dependencies are built later, in
        // get().
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            getBelriVexUseCase: a_2<GetBelriVexUseCase>,
            getBelriVexListUseCase: a_2<GetBelriVexListUseCase>,
        ): ExchangeRateTableViewModel_Factory =
            ExchangeRateTableViewModel_Factory(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                getBelriVexUseCase = getBelriVexUseCase,
                getBelriVexListUseCase = getBelriVexListUseCase,
            )

        // The constructor's parameter names differ from the factory's: safeFlowUseCaseDelegate
        // becomes safeFlowDelegate, and each getBelriVex… use case drops its get prefix. A rename
        // on either side must be matched in these named arguments.
        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getBelriVexUseCase: GetBelriVexUseCase,
            getBelriVexListUseCase: GetBelriVexListUseCase,
        ): ExchangeRateTableViewModel =
            ExchangeRateTableViewModel(
                safeFlowDelegate = safeFlowUseCaseDelegate,
                belriVexUseCase = getBelriVexUseCase,
                belriVexListUseCase = getBelriVexListUseCase,
            )
    }
}
