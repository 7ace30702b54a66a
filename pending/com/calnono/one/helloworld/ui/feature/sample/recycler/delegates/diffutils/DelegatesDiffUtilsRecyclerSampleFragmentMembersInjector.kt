/*
 * Provides one static setter per injected field of the sample fragment, each writing a single
 * supplied dependency onto a given instance. The methods share no state and need no particular
 * call order, though all four must run before the fragment uses its lateinit fields.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import injection.InstanceInjector
import app.helloworld.navigation.HelloWorldNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Writes through the fragment's public lateinit properties, so those fields cannot be made private
 * without breaking these setters.
 */
class DelegatesDiffUtilsRecyclerSampleFragmentMembersInjector :
    InstanceInjector<DelegatesDiffUtilsRecyclerSampleFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectNavigator(
            instance: DelegatesDiffUtilsRecyclerSampleFragment,
            helloWorldNavigator: HelloWorldNavigator
        ) {
            instance.navigator = helloWorldNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: DelegatesDiffUtilsRecyclerSampleFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(
            instance: DelegatesDiffUtilsRecyclerSampleFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: DelegatesDiffUtilsRecyclerSampleFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

    }

}
