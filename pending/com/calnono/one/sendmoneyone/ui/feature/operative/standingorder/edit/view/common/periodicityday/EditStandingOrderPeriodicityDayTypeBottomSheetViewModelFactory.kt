/*
 * Builds the bottom sheet view model for dependency injection. get pulls fresh values from both
 * providers on each call, while newInstance takes ready values.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

class EditStandingOrderPeriodicityDayTypeBottomSheetViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterfaceProvider: Provider<Store>,
) : Factory<EditStandingOrderPeriodicityDayTypeBottomSheetViewModel> {
    override fun get(): EditStandingOrderPeriodicityDayTypeBottomSheetViewModel =
        newInstance(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
            sharedDataInterface = sharedDataInterfaceProvider.get(),
        )

    companion object {
        // Only stores the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterfaceProvider: Provider<Store>,
        ): EditStandingOrderPeriodicityDayTypeBottomSheetViewModelFactory =
            EditStandingOrderPeriodicityDayTypeBottomSheetViewModelFactory(safeFlowUseCaseDelegateProvider, sharedDataInterfaceProvider)

        // Passes its arguments straight to the constructor, so the view model's init reads the
        // Store during this call.
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
        ): EditStandingOrderPeriodicityDayTypeBottomSheetViewModel = EditStandingOrderPeriodicityDayTypeBottomSheetViewModel(safeFlowUseCaseDelegate, sharedDataInterface)
    }
}
