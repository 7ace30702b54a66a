/*
 * Builds the periodicity-type bottom sheet view model from two providers: one for the use-case
 * flow delegate and one for the shared store. The constructor only keeps the providers. Each get()
 * asks both providers for a value and passes the results to createViewModel, which calls the view
 * model constructor. newFactory is a static way to make the factory from the same two providers.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.store.Store as SharedDataInterface

class EditStandingOrderPeriodicityTypeBottomSheetViewModel_Factory : InstanceFactory<EditStandingOrderPeriodicityTypeBottomSheetViewModel> {
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>
    private val sharedDataInterfaceProvider: InstanceProvider<SharedDataInterface>

    constructor(safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>, sharedDataInterface: InstanceProvider<SharedDataInterface>) {
        this.safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate;
        this.sharedDataInterfaceProvider = sharedDataInterface;
    }

    override fun get(): EditStandingOrderPeriodicityTypeBottomSheetViewModel {
        // The providers are read on every call, not in the constructor, so each get() builds a new
        // view model from whatever instances the providers return at that moment.
        return createViewModel(safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(), sharedDataInterface = sharedDataInterfaceProvider.get());
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>, sharedDataInterface: InstanceProvider<SharedDataInterface>): EditStandingOrderPeriodicityTypeBottomSheetViewModel_Factory {
            return EditStandingOrderPeriodicityTypeBottomSheetViewModel_Factory(safeFlowUseCaseDelegate, sharedDataInterface);
        }

        @MethodMarker
        fun createViewModel(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, sharedDataInterface: SharedDataInterface): EditStandingOrderPeriodicityTypeBottomSheetViewModel {
            return EditStandingOrderPeriodicityTypeBottomSheetViewModel(safeFlowUseCaseDelegate, sharedDataInterface);
        }
    }
}
