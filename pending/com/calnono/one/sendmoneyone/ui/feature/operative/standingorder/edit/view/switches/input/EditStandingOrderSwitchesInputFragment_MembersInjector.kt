/*
 * Sets the four dependencies of an EditStandingOrderSwitchesInputFragment: the top bar manager,
 * view model factory, localized strings and global error handler. Each has its own static method
 * that assigns exactly one property on the given instance.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input

import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import dagger.MembersInjector as b_2

class EditStandingOrderSwitchesInputFragment_MembersInjector :
    b_2<EditStandingOrderSwitchesInputFragment> {
    companion object {
        @JvmStatic
        fun injectTopBarManager(
            instance: EditStandingOrderSwitchesInputFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: EditStandingOrderSwitchesInputFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringProvider(
            instance: EditStandingOrderSwitchesInputFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: EditStandingOrderSwitchesInputFragment,
            globalErrorHandler: ErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }
    }
}
