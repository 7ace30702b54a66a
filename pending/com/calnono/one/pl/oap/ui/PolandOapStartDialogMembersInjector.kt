/*
 * Sets four dependencies on a PolandOapStartDialog through static companion functions, each
 * writing its argument into one field of the given instance, with no shared state or required call
 * order.
 */
package com.calnono.one.pl.oap.ui

import dagger.MembersInjector as b_2
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import app.viewmodel2.ViewModelFactory

class PolandOapStartDialogMembersInjector : b_2<PolandOapStartDialog> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(instance: PolandOapStartDialog, viewModelFactory: ViewModelFactory) {
            // The ViewModelFactory is stored in the dialog's presenter field, which is not named
            // after the parameter.
            instance.presenter = viewModelFactory
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: PolandOapStartDialog, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectOapStateCollector(instance: PolandOapStartDialog, oapStateCollector: OapStateCollector) {
            instance.stateCollector = oapStateCollector
        }

        @JvmStatic
        fun injectErrorHandler(instance: PolandOapStartDialog, errorHandler: GlobalErrorHandler) {
            // A repeated call replaces the handler assigned before.
            instance.errorHandler = errorHandler
        }

    }

}
