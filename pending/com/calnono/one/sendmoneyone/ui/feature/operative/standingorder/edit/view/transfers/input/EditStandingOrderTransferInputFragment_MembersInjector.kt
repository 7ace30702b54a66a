/*
 * Sets four dependencies on an EditStandingOrderTransferInputFragment: the error handler,
 * localized strings, top-bar manager and view-model factory. There is one static method per
 * dependency. Each method only assigns one property, so the caller decides the order and timing. A
 * property stays unassigned until its method runs.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InstanceInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class EditStandingOrderTransferInputFragment_MembersInjector :
    InstanceInjector<com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectStringLoader(
            instance: com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // The fragment needs this assignment before it can use viewModelFactory.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
