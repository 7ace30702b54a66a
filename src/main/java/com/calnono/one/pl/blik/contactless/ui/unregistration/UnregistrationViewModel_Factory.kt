/*
 * Builds UnregistrationViewModel instances for Dagger. get() asks the stored provider for an
 * UnregisterAliasUseCase on each call and passes it to newInstance, so the use case is resolved
 * when a view model is built, not when the factory is created.
 */
package com.calnono.one.pl.blik.contactless.ui.unregistration

import annotations.MethodMarker
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.UnregisterAliasUseCase
import dagger.internal.Factory as ValueFactory
import javax.inject.Provider as ValueProvider

class UnregistrationViewModel_Factory(private val unregisterAliasUseCaseProvider: ValueProvider<UnregisterAliasUseCase>): ValueFactory<UnregistrationViewModel>  {
    override fun `get`(): UnregistrationViewModel =
            newInstance(unregisterAliasUseCaseProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(unregisterAliasUseCaseProvider: ValueProvider<UnregisterAliasUseCase>): UnregistrationViewModel_Factory = UnregistrationViewModel_Factory(unregisterAliasUseCaseProvider)

        // Takes an already resolved use case, so a view model can be built without any provider.
        @MethodMarker
        fun newInstance(unregisterAliasUseCase: UnregisterAliasUseCase): UnregistrationViewModel = UnregistrationViewModel(unregisterAliasUseCase)
    }
}
