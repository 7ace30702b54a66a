/*
 * Dagger factory that builds BlikLoginReminderViewModel from providers of its three dependencies.
 * get calls each provider and hands the results to newInstance, so every get returns a newly
 * constructed view model. create only wraps the providers in a factory. newInstance builds
 * directly from dependencies that are already resolved.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.CancelBlikTransactionUseCase
import app.common.time.Timestamped

class BlikLoginReminderViewModelFactory(
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val cancelBlikTransactionUseCase: a_2<CancelBlikTransactionUseCase>,
    private val timeProvider: a_2<Timestamped>
) : e_2<BlikLoginReminderViewModel> {
    override fun get(): BlikLoginReminderViewModel {
        // The arguments are passed in the same order as the BlikLoginReminderViewModel constructor
        // parameters, so reordering either side breaks the wiring.
        return newInstance(
            safeFlowUseCaseDelegate.get(),
            cancelBlikTransactionUseCase.get(),
            timeProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            cancelBlikTransactionUseCase: a_2<CancelBlikTransactionUseCase>,
            timeProvider: a_2<Timestamped>
        ): BlikLoginReminderViewModelFactory {
            return BlikLoginReminderViewModelFactory(
                safeFlowUseCaseDelegate,
                cancelBlikTransactionUseCase,
                timeProvider
            )
        }

        /**
         * newInstance lets code that already holds the dependencies build the view model without
         * going through any provider.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            cancelBlikTransactionUseCase: CancelBlikTransactionUseCase,
            timeProvider: Timestamped
        ): BlikLoginReminderViewModel {
            return BlikLoginReminderViewModel(
                safeFlowUseCaseDelegate,
                cancelBlikTransactionUseCase,
                timeProvider
            )
        }
    }
}
