/*
 * Field-injection helpers for the fragment's four lateinit dependencies. Each static method writes
 * one field on the given instance, and all four must run before the fragment's onViewCreated reads
 * them.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal

import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InstanceInjector

class TransactionTapOnTerminalFragmentInjector : InstanceInjector<TransactionTapOnTerminalFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(instance: TransactionTapOnTerminalFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectStringLoader(instance: TransactionTapOnTerminalFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: TransactionTapOnTerminalFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TransactionTapOnTerminalFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
