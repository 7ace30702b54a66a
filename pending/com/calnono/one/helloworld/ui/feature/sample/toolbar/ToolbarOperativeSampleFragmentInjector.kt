/*
 * Static helpers that write each dependency straight onto a ToolbarOperativeSampleFragment field.
 * There is one method per dependency, and each takes the target fragment and the value to store.
 * They keep no state of their own, so the caller decides which fields get filled and in what
 * order. All the work sits in @JvmStatic companion methods, so callers reach them without an
 * instance of the class.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import dagger.MembersInjector as b
import app.helloworld.navigation.HelloWorldNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import progressbar.holder.CustomProgressBarHolder

class ToolbarOperativeSampleFragmentInjector : b<ToolbarOperativeSampleFragment> {

    companion object {

        @JvmStatic
        fun injectStepBarManager(
            instance: ToolbarOperativeSampleFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: ToolbarOperativeSampleFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ToolbarOperativeSampleFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: ToolbarOperativeSampleFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectHelloWorldNavigator(
            instance: ToolbarOperativeSampleFragment,
            helloWorldNavigator: HelloWorldNavigator
        ) {
            instance.helloWorldNavigator = helloWorldNavigator
        }
    }

}
