/*
 * Gives the periodicity-type bottom sheet fragment its ViewModelFactory through a static call on
 * an existing fragment instance.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype

import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import injection2.Marker2

class EditStandingOrderPeriodicityTypeBottomSheetFragment_MembersInjector : Marker2<EditStandingOrderPeriodicityTypeBottomSheetFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: EditStandingOrderPeriodicityTypeBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            // Plain assignment, so a later call replaces any factory already set.
            instance.factory = viewModelFactory
        }
    }
}
