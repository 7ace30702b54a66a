/*
 * Sets dependencies on a PolandOapContainerFragment through seven static companion functions, each
 * copying its argument into one field of the given instance. The functions share no state and need
 * no call order. Calling one again overwrites that field. Several target fields differ from the
 * parameter names, so follow the assignment: the BackStackProvider goes to oapController, the
 * ViewModelFactory to analyticsTracker, the SecureWindowManager to layoutObserver and the
 * LocalizedStrings to resources.
 */
package com.calnono.one.pl.oap.ui

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import oap2.BackStackProvider
import app.util.android.SecureWindowManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PolandOapContainerFragmentMembersInjector : b_2<PolandOapContainerFragment> {

    companion object {

        @JvmStatic
        fun injectOapStateCollector(
            instance: PolandOapContainerFragment,
            oapStateCollector: OapStateCollector
        ) {
            instance.stateCollector = oapStateCollector
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: PolandOapContainerFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: PolandOapContainerFragment,
            internalNavigator: BackStackProvider
        ) {
            instance.oapController = internalNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PolandOapContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.analyticsTracker = viewModelFactory
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: PolandOapContainerFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectScreenshotBlocker(
            instance: PolandOapContainerFragment,
            screenshotBlocker: SecureWindowManager
        ) {
            instance.layoutObserver = screenshotBlocker
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PolandOapContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resources = stringLoader
        }

    }

}
