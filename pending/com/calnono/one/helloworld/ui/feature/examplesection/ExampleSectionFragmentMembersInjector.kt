/*
 * Provides static setters that write the fragment's injected lateinit fields. Each setter assigns
 * one field directly, without checking the value.
 */
package com.calnono.one.helloworld.ui.feature.examplesection

import dagger.MembersInjector
import app.helloworld.navigation.HelloWorldNavigator
import app.viewmodel2.ViewModelFactory

class ExampleSectionFragmentMembersInjector : MembersInjector<ExampleSectionFragment> {
    companion object {
        @JvmStatic
        fun injectHelloWorldNavigator(instance: ExampleSectionFragment, helloWorldNavigator: HelloWorldNavigator) {
            instance.helloWorldNavigator = helloWorldNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ExampleSectionFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
