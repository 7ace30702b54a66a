/*
 * Builds BlikCheckDetailsViewModel instances from three dependency providers. get asks each
 * provider for a value on every call and passes the results to newInstance. create only wraps the
 * providers in a factory, and newInstance builds a ViewModel directly from dependencies that are
 * already resolved.
 */
package com.calnono.one.pl.blik.ui.features.checks.details

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.DeleteBlikCheckUseCase
import javax.inject.Provider

internal class BlikCheckDetailsViewModelFactory(
    private val deleteCheckUseCase: Provider<DeleteBlikCheckUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<BlikCheckDetailsViewModel> {

    /**
     * Each call asks all three providers again, so every ViewModel gets whatever instances the
     * providers return at that moment.
     */
    override fun get(): BlikCheckDetailsViewModel {
        return newInstance(
            deleteCheckUseCase = deleteCheckUseCase.get(),
            globalErrorMapper = globalErrorMapper.get(),
            trackerManager = trackerManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            deleteCheckUseCase: Provider<DeleteBlikCheckUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            trackerManager: Provider<AnalyticsTracker>
        ): BlikCheckDetailsViewModelFactory {
            return BlikCheckDetailsViewModelFactory(
                deleteCheckUseCase,
                globalErrorMapper,
                trackerManager
            )
        }

        @JvmStatic
        fun newInstance(
            deleteCheckUseCase: DeleteBlikCheckUseCase,
            globalErrorMapper: GlobalErrorMapper,
            trackerManager: AnalyticsTracker
        ): BlikCheckDetailsViewModel {
            // The arguments are passed in the order of the constructor parameters: use case, error
            // mapper, tracker.
            return BlikCheckDetailsViewModel(
                deleteCheckUseCase,
                globalErrorMapper,
                trackerManager
            )
        }
    }
}
