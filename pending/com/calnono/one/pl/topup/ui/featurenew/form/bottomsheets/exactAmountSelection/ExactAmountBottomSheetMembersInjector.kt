/*
 * Sets a ViewModelFactory on an ExactAmountBottomSheet through a static helper.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.exactAmountSelection

import com.zennotor.util.di.Injector
import app.viewmodel2.ViewModelFactory

internal class ExactAmountBottomSheetMembersInjector :
    Injector<ExactAmountBottomSheet> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ExactAmountBottomSheet,
            viewModelFactory: ViewModelFactory
        ) {
            // This must run before the sheet's viewModel is first read, or the lateinit field
            // throws.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
