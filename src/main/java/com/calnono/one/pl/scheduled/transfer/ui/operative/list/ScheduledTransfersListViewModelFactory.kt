/*
 * Builds ScheduledTransfersListViewModel as a Dagger Factory from providers of its two use-case
 * dependencies. get asks each provider for a value on every call and passes both to the static
 * builder, so each call returns a new view model.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.scheduled.transfer.domain.usecase.SearchMelmeRenUseCase

class ScheduledTransfersListViewModelFactory(
    private val searchMelmeRenUseCaseProvider: a_2<SearchMelmeRenUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
) : e_2<ScheduledTransfersListViewModel> {
    override fun get(): ScheduledTransfersListViewModel {
        // Argument order matches the view model constructor: search use case first, then the
        // delegate.
        return newScheduledTransfersListViewModel(searchMelmeRenUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            searchMelmeRenUseCaseProvider: a_2<SearchMelmeRenUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
        ): ScheduledTransfersListViewModelFactory {
            return ScheduledTransfersListViewModelFactory(
                searchMelmeRenUseCaseProvider,
                safeFlowUseCaseDelegateProvider
            )
        }

        /**
         * Builds from ready instances, so callers holding the dependencies can skip the providers.
         */
        @JvmStatic
        fun newScheduledTransfersListViewModel(
            searchMelmeRenUseCase: SearchMelmeRenUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): ScheduledTransfersListViewModel {
            return ScheduledTransfersListViewModel(
                searchMelmeRenUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
