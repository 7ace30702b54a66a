/*
 * Supplies a ZusPayeesBottomSheetFragment with its view-model factory by assigning the given
 * ViewModelFactory to the fragment's factory property.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import app.viewmodel2.ViewModelFactory
import injection2.Marker2

class ZusPayeesBottomSheetInjector : Marker2<ZusPayeesBottomSheetFragment> {

    companion object {

        @JvmStatic
        fun inject(
            instance: ZusPayeesBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.factory = viewModelFactory
        }
    }
}
