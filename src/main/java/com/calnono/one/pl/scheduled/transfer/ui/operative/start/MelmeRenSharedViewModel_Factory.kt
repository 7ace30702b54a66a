/*
 * Builds MelmeRenSharedViewModel for dependency injection. create wraps two providers in a
 * factory. Each get call asks both providers for a value, in constructor order, and passes them to
 * newInstance, which calls the constructor. newInstance can also be called directly with ready
 * dependencies.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.start

import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.scheduled.transfer.domain.usecase.FetchScheduledTransfersUseCase
import javax.inject.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class MelmeRenSharedViewModel_Factory(
private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
private val fetchTransfersUseCaseProvider: Provider<FetchScheduledTransfersUseCase>,
) : Factory<MelmeRenSharedViewModel> {
    /**
     * Both providers are read on every call, so whether the delegate or use case is shared between
     * view models depends on how those providers are bound.
     */
    override fun `get`(): MelmeRenSharedViewModel = newInstance(
        safeFlowUseCaseDelegateProvider.`get`(),
        fetchTransfersUseCaseProvider.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            fetchTransfersUseCaseProvider: Provider<FetchScheduledTransfersUseCase>,
        ): MelmeRenSharedViewModel_Factory =
            MelmeRenSharedViewModel_Factory(safeFlowUseCaseDelegateProvider,
            fetchTransfersUseCaseProvider)

        @JvmStatic
        public fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                fetchScheduledTransfersUseCase: FetchScheduledTransfersUseCase):
                MelmeRenSharedViewModel = MelmeRenSharedViewModel(
            safeFlowUseCaseDelegate, fetchScheduledTransfersUseCase)
    }
}
