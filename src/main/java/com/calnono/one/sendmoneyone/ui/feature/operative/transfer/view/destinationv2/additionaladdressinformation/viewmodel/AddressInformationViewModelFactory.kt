/*
 * Creates TransferAdditionalAddressInformationViewModel instances for Dagger-style injection. The
 * factory keeps providers for a SafeFlowUseCaseDelegate and a Store, and each get call resolves
 * both and passes them to createViewModel. The companion functions also let callers build the
 * factory, or the view model directly, without going through get.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class AddressInformationViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
): Factory<TransferAdditionalAddressInformationViewModel> {
    /**
     * Each call constructs a new view model from whatever instances the two providers return at
     * that moment.
     */
    override fun get(): TransferAdditionalAddressInformationViewModel = createViewModel(
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        sharedDataInterface = sharedDataInterface.get(),
    )

    companion object {

        // Only wraps the providers, so neither dependency is resolved until get is called.
        @MethodMarker
        fun newFactory(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>
        ) =
            AddressInformationViewModelFactory(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                sharedDataInterface = sharedDataInterface,
            )

        @MethodMarker
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ) =
            TransferAdditionalAddressInformationViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                store = sharedDataInterface
            )

    }
}
