/*
 * Assigns dependencies onto a HelloWorldContainerFragment through five static setters, each
 * writing its argument straight into one property of the given instance. The setters share no
 * state and need no fixed order among themselves. A later call replaces whatever an earlier call
 * stored in that property.
 */
package com.calnono.one.helloworld.ui.feature

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.helloworld.navigation.HelloWorldNavigator
import progressbar.holder.CustomProgressBarHolder
import app.viewmodel2.ViewModelFactory

class HelloWorldContainerFragmentMembersInjector : b_2<HelloWorldContainerFragment> {
    companion object {
        @JvmStatic
        fun injectHelloWorldNavigator(instance: HelloWorldContainerFragment, helloWorldNavigator: HelloWorldNavigator) {
            // The navigator is stored in the fragment's presenter property, not in a property
            // named after the navigator.
            instance.presenter = helloWorldNavigator
        }
        @JvmStatic
        fun injectLoadingFragmentManager(instance: HelloWorldContainerFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }
        @JvmStatic
        fun injectStepProgressManager(instance: HelloWorldContainerFragment, stepProgressManager: CustomProgressBarHolder) {
            // The progress-bar holder passed as stepProgressManager ends up in viewHelper.
            instance.viewHelper = stepProgressManager
        }
        @JvmStatic
        fun injectToolbarManager(instance: HelloWorldContainerFragment, toolbarManager: OneTopBarManager) {
            // The toolbarManager argument is written to topBarManager.
            instance.topBarManager = toolbarManager
        }
        @JvmStatic
        fun injectViewModelFactory(instance: HelloWorldContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
