/*
 * Makes DeleteStandingOrderStartDialogViewModel from providers of the set-up remove use case, the
 * shared store and the safe flow delegate. create stores the providers, get resolves all three on
 * each request, and newInstance calls the constructor directly.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store as SharedDataInterface
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.SetUpRemoveStandingOrderUseCaseV2

class DeleteStandingOrderStartDialogViewModel_Factory(
    private val setUpRemoveStandingOrderUseCaseProvider: Provider<SetUpRemoveStandingOrderUseCaseV2>,
    private val sharedDataInterfaceProvider: Provider<SharedDataInterface>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<DeleteStandingOrderStartDialogViewModel> {
    /**
     * Nothing is cached here: every get call builds a fresh view model from freshly requested
     * dependencies.
     */
    override fun get(): DeleteStandingOrderStartDialogViewModel = newInstance(
        setUpRemoveStandingOrderUseCaseProvider.get(),
        sharedDataInterfaceProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
    )

    companion object {
        // Only wraps the given providers, and nothing is resolved until get runs.
        @JvmStatic
        fun create(
            setUpRemoveStandingOrderUseCaseProvider: Provider<SetUpRemoveStandingOrderUseCaseV2>,
            sharedDataInterfaceProvider: Provider<SharedDataInterface>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        ): DeleteStandingOrderStartDialogViewModel_Factory = DeleteStandingOrderStartDialogViewModel_Factory(
            setUpRemoveStandingOrderUseCaseProvider,
            sharedDataInterfaceProvider,
            safeFlowUseCaseDelegateProvider,
        )

        // Usable without providers when all three dependencies are already at hand, and the
        // arguments go to the constructor in the listed order.
        @JvmStatic
        fun newInstance(
            setUpRemoveStandingOrderUseCase: SetUpRemoveStandingOrderUseCaseV2,
            sharedDataInterface: SharedDataInterface,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): DeleteStandingOrderStartDialogViewModel = DeleteStandingOrderStartDialogViewModel(
            setUpRemoveStandingOrderUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate,
        )
    }
}
