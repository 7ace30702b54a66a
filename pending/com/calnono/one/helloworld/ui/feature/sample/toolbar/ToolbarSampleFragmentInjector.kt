/*
 * Static setters that each place one of four dependencies onto a ToolbarSampleFragment field, one
 * method per field. They hold no state, and each call overwrites its target field. The caller
 * chooses which fields are set and in what order, and it must do so before the fragment first
 * reads them.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import dagger.MembersInjector as b
import app.helloworld.navigation.HelloWorldNavigator
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager

class ToolbarSampleFragmentInjector : b<ToolbarSampleFragment> {

    companion object {

        @JvmStatic
        fun injectToolbarManager(instance: ToolbarSampleFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: ToolbarSampleFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ToolbarSampleFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectHelloWorldNavigator(instance: ToolbarSampleFragment, helloWorldNavigator: HelloWorldNavigator) {
            instance.helloWorldNavigator = helloWorldNavigator
        }
    }
}
