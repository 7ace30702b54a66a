/*
 * Supplies LordaTixContainerViewModel instances through Dagger's Factory interface and holds
 * providers for an access-type use case, a flow error delegate and a Store. The static newFactory
 * only wraps the three providers, and newViewModel passes already resolved instances to the view
 * model constructor in the same order. The instance get() joins the two by resolving each provider
 * and handing the results to newViewModel.
 */
package com.calnono.one.lordatix.ui.feature

import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import app.store.Store

/**
 * Each get() builds a new LordaTixContainerViewModel. The providers are only resolved then,
 * not when the factory is constructed.
 */
class LordaTixContainerViewModelFactory(
    private val getLordaTixAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>
): Factory<LordaTixContainerViewModel> {
    /**
     * Reachable from Java as a static method through JvmStatic; it only stores the providers
     * without calling them.
     */
    companion object {
        @JvmStatic
        fun newFactory(
            getLordaTixAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>
        ) = LordaTixContainerViewModelFactory (
            getLordaTixAccessTypeUseCase = getLordaTixAccessTypeUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            sharedDataInterface = sharedDataInterface
        )

        /**
         * Builds a view model directly from concrete dependencies, which lets callers that already
         * hold instances skip the providers.
         */
        @JvmStatic
        fun newViewModel(
            getLordaTixAccessTypeUseCase: GetAccessTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ): LordaTixContainerViewModel =
            LordaTixContainerViewModel(
                getLordaTixAccessTypeUseCase,
                safeFlowUseCaseDelegate,
                sharedDataInterface
            )
    }

    /**
     * Resolves the providers in constructor order, so a provider that returns a fresh object per
     * call gives every view model its own instances.
     */
    override fun get() = newViewModel(
        getLordaTixAccessTypeUseCase.get(),
        safeFlowUseCaseDelegate.get(),
        sharedDataInterface.get()
    )
}
