/*
 * Dagger members injector for ZusSmePayeesBottomSheetFragment. Its static helper writes the given
 * ViewModelFactory into the fragment's factory field; this helper is the only place that assigns
 * that field.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

public class ZusSmePayeesBottomSheetFragmentMembersInjector : MembersInjector<ZusSmePayeesBottomSheetFragment> {

    public companion object {
        @JvmStatic
        public fun setViewModelFactory(
            instance: ZusSmePayeesBottomSheetFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.factory = viewModelFactory
        }
    }
}
