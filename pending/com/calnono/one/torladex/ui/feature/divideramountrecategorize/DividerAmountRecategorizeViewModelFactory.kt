/*
 * Builds TorlaDexDividerAmountRecategorizeViewModel instances for dependency injection. The
 * factory holds providers for the Store and the SafeFlowUseCaseDelegate, and get resolves both and
 * hands them to newInstance. create only wraps the two providers, and newInstance builds a view
 * model from values that are already resolved.
 */
package com.calnono.one.torladex.ui.feature.divideramountrecategorize

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class DividerAmountRecategorizeViewModelFactory(
    private val sharedDataInterface: a_2<Store>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) : e_2<TorlaDexDividerAmountRecategorizeViewModel> {
    /**
     * Each call resolves both providers again and builds a new view model, so no instance is kept
     * or reused here.
     */
    override fun get(): TorlaDexDividerAmountRecategorizeViewModel {
        return newInstance(
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            sharedDataInterface: a_2<Store>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ): DividerAmountRecategorizeViewModelFactory {
            return DividerAmountRecategorizeViewModelFactory(
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * The arguments are passed to the view model constructor in the same order they arrive:
         * store first, then delegate.
         */
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): TorlaDexDividerAmountRecategorizeViewModel {
            return TorlaDexDividerAmountRecategorizeViewModel(
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }
    }
}
