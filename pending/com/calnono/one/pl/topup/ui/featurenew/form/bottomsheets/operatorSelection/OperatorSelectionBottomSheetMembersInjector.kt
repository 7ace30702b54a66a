/*
 * Assigns the sheet's viewModelFactory through a static helper, so injection can set the field
 * directly before the sheet's view model is first read.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.operatorSelection

import com.zennotor.util.di.Injector
import app.viewmodel2.ViewModelFactory

class OperatorSelectionBottomSheetMembersInjector : Injector<OperatorSelectionBottomSheet> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: OperatorSelectionBottomSheet,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
