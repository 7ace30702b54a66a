/*
 * Lets dependency injection assign the ViewModelFactory to the bottom sheet fragment's
 * viewModelFactory field after the fragment has been constructed.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday

import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

class EditStandingOrderPeriodicityDayTypeBottomSheetFragmentMembersInjector :
    MembersInjector<EditStandingOrderPeriodicityDayTypeBottomSheetFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: EditStandingOrderPeriodicityDayTypeBottomSheetFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // The fragment reads this field later, so it has to be set before the fragment asks
            // for its view model.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
