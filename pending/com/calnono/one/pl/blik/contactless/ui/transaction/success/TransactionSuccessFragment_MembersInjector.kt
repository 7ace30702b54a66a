/*
 * Writes one dependency into one property of a TransactionSuccessFragment per static method; each
 * takes the fragment and a value and assigns it directly, with no checks for order, nulls or
 * repeat calls.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.success

import dagger.MembersInjector
import app.logging3.DynatraceLogger
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.haptics.VibrationHelper
import app.viewmodel2.ViewModelFactory

class TransactionSuccessFragment_MembersInjector : MembersInjector<TransactionSuccessFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(instance: TransactionSuccessFragment, dynatraceManager: DynatraceLogger) {
            // The logger is stored in the fragment's tracker property.
            instance.tracker = dynatraceManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: TransactionSuccessFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: TransactionSuccessFragment, stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TransactionSuccessFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectVibratorFactory(instance: TransactionSuccessFragment, vibratorFactory: VibrationHelper) {
            // The VibrationHelper is assigned to the fragment's sessionManager property, not to a
            // vibrator-named field.
            instance.sessionManager = vibratorFactory
        }
    }
}
