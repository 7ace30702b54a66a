package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio

import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import injection2.Marker2

/**
 * Hands the view model factory to a RenlaVioBottomSheet through its setter, so the sheet is
 * not built with it in its constructor.
 */
class RenlaVioBottomSheetMembersInjector(

) : Marker2<RenlaVioBottomSheet> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectMembers(instance: RenlaVioBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory = viewModelFactory)
        }

    }
}
