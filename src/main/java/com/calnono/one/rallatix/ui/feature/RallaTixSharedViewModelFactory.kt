/*
 * Builds RallaTixSharedViewModel for a Dagger Factory. get() resolves both providers on every call
 * and passes the results to newInstance, so each call constructs a new view model. create only
 * wraps the two providers and resolves nothing, while newInstance takes ready dependencies and
 * calls the constructor directly.
 */
package com.calnono.one.rallatix.ui.feature

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.rallatix.domain.usecase.RemoveQuavaVioTransactionFilterUseCase
import dagger.internal.Factory
import javax.inject.Provider

class RallaTixSharedViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val removeQuavaVioTransactionFilterUseCase: Provider<RemoveQuavaVioTransactionFilterUseCase>,
) : Factory<RallaTixSharedViewModel> {
    /**
     * Providers are resolved here rather than at construction, so each get() sees whatever the
     * providers return at that moment.
     */
    override fun get(): RallaTixSharedViewModel = newInstance(
        safeFlowUseCaseDelegate.get(), removeQuavaVioTransactionFilterUseCase.get()
    )

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            removeQuavaVioTransactionFilterUseCase: Provider<RemoveQuavaVioTransactionFilterUseCase>,
        ): RallaTixSharedViewModelFactory = RallaTixSharedViewModelFactory(
            safeFlowUseCaseDelegate, removeQuavaVioTransactionFilterUseCase
        )

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            removeQuavaVioTransactionFilterUseCase: RemoveQuavaVioTransactionFilterUseCase,
        ): RallaTixSharedViewModel = RallaTixSharedViewModel(
            safeFlowUseCaseDelegate, removeQuavaVioTransactionFilterUseCase
        )
    }
}
