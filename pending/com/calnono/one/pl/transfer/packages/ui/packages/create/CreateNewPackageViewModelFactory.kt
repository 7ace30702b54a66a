/*
 * Builds CreateNewPackageViewModel instances for Dagger. The class stores three providers, and
 * each get() call resolves all three at that moment and passes them to createViewModel, which
 * calls the view model constructor. newInstance only wraps the providers, so no dependency is
 * fetched until get() runs.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.create

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.MoveTransactionsToNewPackageUseCase
import dagger.internal.Factory
import javax.inject.Provider

class CreateNewPackageViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val moveTransactionsToNewPackageUseCaseProvider: Provider<MoveTransactionsToNewPackageUseCase>,
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<CreateNewPackageViewModel> {

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method on the class for Java callers,
         * alongside the usual companion access.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            moveTransactionsToNewPackageUseCaseProvider: Provider<MoveTransactionsToNewPackageUseCase>,
            timeManagerProvider: Provider<TimeManager>
        ): CreateNewPackageViewModelFactory = CreateNewPackageViewModelFactory(
            safeFlowUseCaseDelegateProvider,
            moveTransactionsToNewPackageUseCaseProvider,
            timeManagerProvider
        )

        @MethodMarker
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            moveTransactionsToNewPackageUseCase: MoveTransactionsToNewPackageUseCase,
            timeManager: TimeManager
        ): CreateNewPackageViewModel = CreateNewPackageViewModel(
            safeFlowUseCaseDelegate,
            moveTransactionsToNewPackageUseCase,
            timeManager
        )
    }

    /**
     * Each call asks every provider again, so a provider that does not cache returns fresh
     * dependencies, and each call yields a new view model.
     */
    override fun get(): CreateNewPackageViewModel = createViewModel(
        safeFlowUseCaseDelegateProvider.get(),
        moveTransactionsToNewPackageUseCaseProvider.get(),
        timeManagerProvider.get()
    )
}
