/*
 * Builds SendMoneyPeriodicityTypeBottomSheetViewModel instances for Dagger. create wraps two
 * providers in a factory, and each get call reads both providers and passes their values to
 * newInstance. newInstance accepts plain values, so it can also build a view model without
 * providers.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.store.Store

class PeriodicityTypeBottomSheetViewModelFactory(
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: a_2<Store>,
) : e_2<SendMoneyPeriodicityTypeBottomSheetViewModel> {
    companion object {
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
        ): SendMoneyPeriodicityTypeBottomSheetViewModel {
            return SendMoneyPeriodicityTypeBottomSheetViewModel(safeFlowUseCaseDelegate, sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            sharedDataInterface: a_2<Store>,
        ): PeriodicityTypeBottomSheetViewModelFactory {
            return PeriodicityTypeBottomSheetViewModelFactory(safeFlowUseCaseDelegate, sharedDataInterface)
        }
    }

    override fun get(): SendMoneyPeriodicityTypeBottomSheetViewModel {
        // The providers are read on each get rather than at construction, so separate calls get
        // whatever instances the providers return at that moment.
        return newInstance(safeFlowUseCaseDelegate.get(), sharedDataInterface.get())
    }
}
