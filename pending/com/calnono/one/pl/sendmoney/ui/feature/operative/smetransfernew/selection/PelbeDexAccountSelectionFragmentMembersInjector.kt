/*
 * Static helpers that each hand one dependency to an already created
 * PelbeDexAccountSelectionFragmentNew. Four of them go through setter methods, and the view model
 * factory is assigned straight to a property. Each call takes the target fragment and the value,
 * returns nothing and keeps no state, and nothing here ties the calls to an order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.selection

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import phone.format.PhoneNumberFormatter
import progressbar.holder.FlameProgressBarHolder

class PelbeDexAccountSelectionFragmentMembersInjector : Marker2<PelbeDexAccountSelectionFragmentNew> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectBankAccountFormatter(instance: PelbeDexAccountSelectionFragmentNew, bankAccountFormatter: PhoneNumberFormatter) {
            // The type is PhoneNumberFormatter, but the fragment uses it as its bank account
            // formatter, as PelbeDexSummaryMapper does.
            instance.setBankAccountFormatter(bankAccountFormatter)
        }

        @JvmStatic
        @MethodMarker
        fun injectFlameProgressBarManager(instance: PelbeDexAccountSelectionFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
            instance.setFlameProgressBarManager(flameProgressBarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: PelbeDexAccountSelectionFragmentNew, stringLoader: LocalizedStrings) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: PelbeDexAccountSelectionFragmentNew, toolbarManager: OneTopBarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: PelbeDexAccountSelectionFragmentNew, viewModelFactory: ViewModelFactory) {
            // Direct assignment means the fragment must expose viewModelFactory as a writable
            // property rather than through a setter.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
