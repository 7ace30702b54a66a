/*
 * Hands the ViewModelFactory to AmountSelectionBottomSheet by setting its lateinit field, which
 * the sheet's view-model delegate later reads.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection

import annotations.MethodMarker
import injection2.Marker2
import app.viewmodel2.ViewModelFactory

internal class AmountSelectionBottomSheetModule : Marker2<AmountSelectionBottomSheet> {
    internal companion object {
        @JvmStatic
        @MethodMarker
        fun inject(
            sheet: AmountSelectionBottomSheet,
            viewModelFactory: ViewModelFactory
        ) {
            sheet.viewModelFactory = viewModelFactory
        }
    }
}
