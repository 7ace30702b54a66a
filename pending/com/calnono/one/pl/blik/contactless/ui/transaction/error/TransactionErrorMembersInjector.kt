/*
 * Provides static setters, one for each @Inject field of TransactionErrorFragment, and each one
 * assigns the given dependency to the matching lateinit property. Reading a property before its
 * setter has run throws UninitializedPropertyAccessException. The fragment uses vibratorFactory in
 * onCreate and the other four from onViewCreated.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.error

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.haptics.VibrationHelper
import injection2.Marker2
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TransactionErrorMembersInjector : Marker2<TransactionErrorFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(instance: TransactionErrorFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectStringLoader(instance: TransactionErrorFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: TransactionErrorFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectVibratorFactory(instance: TransactionErrorFragment, vibratorFactory: VibrationHelper) {
            instance.vibratorFactory = vibratorFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TransactionErrorFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
