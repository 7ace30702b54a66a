/*
 * Assigns a GlobalErrorHandler, a HelloWorldNavigator and a ViewModelFactory to the matching
 * properties of a FullExampleFragment through three static setters that Java can also call thanks
 * to @JvmStatic. Each setter only writes its one property, so the setters can run in any order.
 */
package com.calnono.one.helloworld.ui.feature.fullexample

import app.helloworld.navigation.HelloWorldNavigator
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection2.Marker2

class FullExampleFragmentMembersInjector : Marker2<FullExampleFragment> {
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: FullExampleFragment, errorHandler: GlobalErrorHandler): Unit {
            // A later call replaces the handler set by an earlier call.
            instance.errorHandler = errorHandler;
        }

        @JvmStatic
        fun injectNavigator(instance: FullExampleFragment, helloWorldNavigator: HelloWorldNavigator):
                Unit {
            instance.helloWorldNavigator = helloWorldNavigator;
        }

        @JvmStatic
        fun injectViewModelFactory(instance: FullExampleFragment, viewModelFactory: ViewModelFactory):
                Unit {
            instance.viewModelFactory = viewModelFactory;
        }
    }
}
