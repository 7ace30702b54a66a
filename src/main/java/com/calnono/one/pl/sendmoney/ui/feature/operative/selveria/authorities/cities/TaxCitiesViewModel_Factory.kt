/*
 * Builds TaxCitiesViewModel instances from providers of GetCylaRelRecentsUseCase,
 * DispatcherProvider and SafeFlowUseCaseDelegate. create stores the providers. get resolves all
 * three and hands them to newInstance, which passes them to the constructor in the same positional
 * order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.GetCylaRelRecentsUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class TaxCitiesViewModel_Factory(
    private val getCylaRelRecentsUseCaseProvider: Provider<GetCylaRelRecentsUseCase>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<TaxCitiesViewModel> {
    /**
     * A new view model is made on every call, each one from freshly resolved provider values.
     */
    public override fun `get`(): TaxCitiesViewModel = newInstance(
        getCylaRelRecentsUseCaseProvider.`get`(),
        dispatcherProviderProvider.`get`(),
        safeFlowUseCaseDelegateProvider.`get`()
    )

    public companion object {
        // No provider is called here; this only wraps the providers in a factory.
        @MethodMarker
        public fun create(
            getCylaRelRecentsUseCase: Provider<GetCylaRelRecentsUseCase>,
            dispatcherProvider: Provider<DispatcherProvider>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): TaxCitiesViewModel_Factory = TaxCitiesViewModel_Factory(
            getCylaRelRecentsUseCase,
            dispatcherProvider,
            safeFlowUseCaseDelegate
        )

        // Used by get, and also usable directly when all three dependencies are already at hand.
        @MethodMarker
        public fun newInstance(
            getCylaRelRecentsUseCase: GetCylaRelRecentsUseCase,
            dispatcherProvider: DispatcherProvider,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): TaxCitiesViewModel = TaxCitiesViewModel(
            getCylaRelRecentsUseCase,
            dispatcherProvider,
            safeFlowUseCaseDelegate
        )
    }
}
