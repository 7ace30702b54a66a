/*
 * A Dagger factory that builds a BlikChecksViewModel from six providers: three fetch use cases,
 * the PIN-check use case, the check mapper and the analytics tracker. create wraps the providers
 * in a factory. get resolves each provider at call time and passes the results to newInstance,
 * which calls the view-model constructor with the arguments in the same order. Because get asks
 * every provider again, each call yields a new view model. Whether the view models share
 * dependencies depends on how those providers are scoped.
 */
package com.calnono.one.pl.blik.ui.features.checks.list

import dagger.internal.Factory as e_2
import analytics2.AnalyticsTracker
import blik.checks.BlikCheckMapper
import com.calnono.one.pl.blik.domain.usecase.CheckIfBlikChecksPinIsSetUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchActiveBlikChecksUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchArchivedBlikChecksUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikChecksParamsUseCase
import javax.inject.Provider as a_2

/**
 * Holds providers rather than instances, so nothing is resolved until get is called.
 */
class BlikChecksViewModelFactory(private val fetchActiveBlikChecksUseCase: a_2<FetchActiveBlikChecksUseCase>, private val fetchArchivedBlikChecksUseCase: a_2<FetchArchivedBlikChecksUseCase>, private val fetchBlikChecksParamsUseCase: a_2<FetchBlikChecksParamsUseCase>, private val checkIfBlikChecksPinIsSetUseCase: a_2<CheckIfBlikChecksPinIsSetUseCase>, private val blikCheckUiMapper: a_2<BlikCheckMapper>, private val trackerManager: a_2<AnalyticsTracker>) : e_2<BlikChecksViewModel> {

    companion object {
        @JvmStatic
        fun create(fetchActiveBlikChecksUseCase: a_2<FetchActiveBlikChecksUseCase>,
                   fetchArchivedBlikChecksUseCase: a_2<FetchArchivedBlikChecksUseCase>,
                   fetchBlikChecksParamsUseCase: a_2<FetchBlikChecksParamsUseCase>,
                   checkIfBlikChecksPinIsSetUseCase: a_2<CheckIfBlikChecksPinIsSetUseCase>,
                   blikCheckUiMapper: a_2<BlikCheckMapper>, trackerManager: a_2<AnalyticsTracker>): BlikChecksViewModelFactory {
            return BlikChecksViewModelFactory(fetchActiveBlikChecksUseCase,
                    fetchArchivedBlikChecksUseCase, fetchBlikChecksParamsUseCase,
                    checkIfBlikChecksPinIsSetUseCase, blikCheckUiMapper, trackerManager)
        }

        /**
         * Takes dependencies that are already resolved, for callers that have them without
         * providers. The argument order must match the BlikChecksViewModel constructor.
         */
        @JvmStatic
        fun newInstance(fetchActiveBlikChecksUseCase: FetchActiveBlikChecksUseCase,
                        fetchArchivedBlikChecksUseCase: FetchArchivedBlikChecksUseCase,
                        fetchBlikChecksParamsUseCase: FetchBlikChecksParamsUseCase,
                        checkIfBlikChecksPinIsSetUseCase: CheckIfBlikChecksPinIsSetUseCase,
                        blikCheckUiMapper: BlikCheckMapper,
                        trackerManager: AnalyticsTracker): BlikChecksViewModel {
            return BlikChecksViewModel(fetchActiveBlikChecksUseCase, fetchArchivedBlikChecksUseCase,
                    fetchBlikChecksParamsUseCase, checkIfBlikChecksPinIsSetUseCase,
                    blikCheckUiMapper, trackerManager)
        }

    }

    /**
     * The get calls are evaluated left to right, so the active-checks use case is resolved first
     * and the tracker last.
     */
    override fun get(): BlikChecksViewModel {
        return newInstance(fetchActiveBlikChecksUseCase.get(), fetchArchivedBlikChecksUseCase.get(),
                fetchBlikChecksParamsUseCase.get(), checkIfBlikChecksPinIsSetUseCase.get(), blikCheckUiMapper.get(),
                trackerManager.get())
    }
}
