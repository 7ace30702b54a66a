/*
 * Assigns the fragment's three lateinit fields from the values given. Each static helper sets
 * exactly one field without any checks, so all three must be called before the fragment reads them
 * in setRecycler or through the viewModel delegate.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.simple

import dagger.MembersInjector as b_2
import app.resources5.LocalizedStrings as StringLoader
import app.helloworld.navigation.HelloWorldNavigator
import app.viewmodel2.ViewModelFactory

class DelegatesRecyclerSampleFragmentInjector : b_2<DelegatesRecyclerSampleFragment> {

    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: DelegatesRecyclerSampleFragment,
            helloWorldNavigator: HelloWorldNavigator,
        ) {
            instance.navigator = helloWorldNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DelegatesRecyclerSampleFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: DelegatesRecyclerSampleFragment,
            stringLoader: StringLoader,
        ) {
            instance.stringLoader = stringLoader
        }
    }
}
