/*
 * Builds GpChevronViewModel instances for the dependency graph. The factory stores providers
 * rather than values; get resolves both providers and hands the results to newInstance, which
 * calls the constructor. create only wraps the two providers into a new factory.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.chevron

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.GetChevronUserUseCase

class GpChevronViewModelFactory(
    private val getChevronUserUseCase: Provider<GetChevronUserUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<GpChevronViewModel> {
    /**
     * Each call asks the providers again, so every call yields a fresh view model built from
     * whatever they return at that moment.
     */
    override fun get(): GpChevronViewModel {
        return newInstance(
            getChevronUserUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getChevronUserUseCase: Provider<GetChevronUserUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): GpChevronViewModelFactory {
            return GpChevronViewModelFactory(
                getChevronUserUseCase,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Takes already resolved values, so no provider lookup happens here.
         */
        @JvmStatic
        fun newInstance(
            getChevronUserUseCase: GetChevronUserUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): GpChevronViewModel {
            return GpChevronViewModel(
                getChevronUserUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
