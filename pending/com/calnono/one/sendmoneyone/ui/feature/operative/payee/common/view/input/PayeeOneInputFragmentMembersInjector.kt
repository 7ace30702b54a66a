/*
 * Static hooks that each hand one dependency to an already constructed PayeeOneInputFragment. The
 * view model factory goes into a property, while the progress bar holder, top bar manager, country
 * error mapper and localized strings go through setter methods.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import app.sendmoney.mapping.CountryErrorMapper
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PayeeOneInputFragmentMembersInjector : Marker2<PayeeOneInputFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: PayeeOneInputFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFlameProgressbarManager(instance: PayeeOneInputFragment,
                flameProgressbarManager: FlameProgressBarHolder) {
            instance.setFlameProgressbarManager(flameProgressbarManager)
        }

        @JvmStatic
        fun injectToolbarManager(instance: PayeeOneInputFragment, toolbarManager: OneTopBarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectSendMoneyErrorHandler(instance: PayeeOneInputFragment,
                sendMoneyErrorHandler: CountryErrorMapper) {
            instance.setSendMoneyErrorHandler(sendMoneyErrorHandler)
        }

        /**
         * Expression-bodied with an explicit Unit type, but has the same effect as the
         * block-bodied setters above.
         */
        @JvmStatic
        fun injectStringLoader(instance: PayeeOneInputFragment, stringLoader: LocalizedStrings): Unit =
                instance.setStringLoader(stringLoader)
    }
}
