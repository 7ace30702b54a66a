/*
 * Builds RemovePayeeSharedViewModel from three Providers: the shared store, the set-up use case
 * and the safe-flow delegate. create wraps the providers in a factory. get then pulls one value
 * from each provider and passes them to newInstance, which calls the constructor in the same
 * argument order. Each get call builds a new view model; whether its dependencies are shared
 * depends on how the providers are bound.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.remove.SetUpRemovePayeesUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store as SharedDataInterface

class RemovePayeeSharedViewModelFactory(
    private val sharedDataProvider: Provider<SharedDataInterface>,
    private val setUpRemovePayeesUseCaseProvider: Provider<SetUpRemovePayeesUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<RemovePayeeSharedViewModel> {
    /**
     * Calls each provider exactly once per get, in constructor order, so a provider that fails
     * stops construction before the view model exists.
     */
    override fun get(): RemovePayeeSharedViewModel = newInstance(
        sharedDataProvider.get(),
        setUpRemovePayeesUseCaseProvider.get(),
        safeFlowUseCaseDelegateProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            sharedDataProvider: Provider<SharedDataInterface>,
            setUpRemovePayeesUseCaseProvider: Provider<SetUpRemovePayeesUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
        ): RemovePayeeSharedViewModelFactory = RemovePayeeSharedViewModelFactory(
            sharedDataProvider,
            setUpRemovePayeesUseCaseProvider,
            safeFlowUseCaseDelegateProvider
        )

        // Builds the view model directly from ready dependencies and skips the providers; callers
        // must pass arguments in constructor order.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: SharedDataInterface,
            setUpRemovePayeesUseCase: SetUpRemovePayeesUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): RemovePayeeSharedViewModel = RemovePayeeSharedViewModel(
            sharedDataInterface,
            setUpRemovePayeesUseCase,
            safeFlowUseCaseDelegate
        )
    }
}
