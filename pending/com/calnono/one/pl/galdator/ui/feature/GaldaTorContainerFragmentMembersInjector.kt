/*
 * Writes six dependencies into a GaldaTorContainerFragment by assigning its properties directly,
 * with one static helper for each dependency. Each helper takes the fragment and one value and
 * only does the assignment, so those fragment properties must be settable from outside the
 * fragment. The helpers need no order among themselves. A property that no helper is called for
 * keeps whatever value the fragment already had.
 */
package com.calnono.one.pl.galdator.ui.feature

import annotations.MethodMarker
import app.galdator.navigation.GaldaTorNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.MembersInjector

class GaldaTorContainerFragmentMembersInjector : MembersInjector<GaldaTorContainerFragment> {

    companion object {
        /**
         * JvmStatic lets Java callers use these helpers as static methods on the class as well as
         * through the Companion object.
         */
        @JvmStatic
        @MethodMarker
        fun injectBackStackObservable(
            instance: GaldaTorContainerFragment,
            backStackObservable: BackStackObservable
        ) {
            // This overwrites any value already held, so calling a helper twice keeps the last
            // argument.
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: GaldaTorContainerFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: GaldaTorContainerFragment, navigator: GaldaTorNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: GaldaTorContainerFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: GaldaTorContainerFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: GaldaTorContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
