/*
 * Static setters that give a TopUpBankSelectBankAccountFragmentNew its account-number formatter,
 * progress bar holder, strings, top bar manager and view-model factory. Each call assigns exactly
 * one property on the passed instance and returns nothing. None depends on another, so their order
 * does not matter here, but each must run before the fragment reads that property.
 */
package com.calnono.one.pl.topup.ui.featurenew.selectaccount

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import progressbar.holder.FlameProgressBarHolder
import formatter.BankAccountFormatter

class TopUpBankSelectBankAccountInjector : Marker<TopUpBankSelectBankAccountFragmentNew> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectBankAccountFormatter(instance: TopUpBankSelectBankAccountFragmentNew, bankAccountFormatter: BankAccountFormatter) {
            // Parameter and property names differ: the formatter is stored in uiHelper, the
            // progress bar holder goes to progressBarHolder and the toolbar manager to
            // topBarManager.
            instance.uiHelper = bankAccountFormatter
        }

        @JvmStatic
        @MethodMarker
        fun injectFlameProgressBarManager(instance: TopUpBankSelectBankAccountFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
            instance.progressBarHolder = flameProgressBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TopUpBankSelectBankAccountFragmentNew, stringLoader: LocalizedStrings) {
            instance.strings = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TopUpBankSelectBankAccountFragmentNew, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TopUpBankSelectBankAccountFragmentNew, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
