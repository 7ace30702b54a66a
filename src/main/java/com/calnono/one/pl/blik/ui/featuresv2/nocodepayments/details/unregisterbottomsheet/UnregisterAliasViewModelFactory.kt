/*
 * Creates UnregisterAliasViewModel instances for Dagger's Factory interface. create wraps the two
 * providers in a factory. On each get(), the factory asks both providers for a value and passes
 * them to newInstance, which only calls the view model constructor.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.BtsUnregisterOcAliasUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate

class UnregisterAliasViewModelFactory(
    private val btsUnregisterOcAliasUseCaseProvider: Provider<BtsUnregisterOcAliasUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<UnregisterAliasViewModel> {

    /**
     * Builds a new view model on every call. Whether the use case and delegate are shared between
     * calls depends on how the providers are scoped, not on this code.
     */
    override fun get(): UnregisterAliasViewModel {
        return newInstance(
            btsUnregisterOcAliasUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            btsUnregisterOcAliasUseCaseProvider: Provider<BtsUnregisterOcAliasUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
        ): UnregisterAliasViewModelFactory = UnregisterAliasViewModelFactory(
            btsUnregisterOcAliasUseCaseProvider,
            safeFlowUseCaseDelegateProvider
        )

        @MethodMarker
        fun newInstance(
            btsUnregisterOcAliasUseCase: BtsUnregisterOcAliasUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ) = UnregisterAliasViewModel(
            btsUnregisterOcAliasUseCase,
            safeFlowUseCaseDelegate
        )
    }
}
