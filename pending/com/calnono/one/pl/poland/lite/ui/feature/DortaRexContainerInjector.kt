/*
 * Static setters that copy an AppNavigator, a LoadingFragmentManager and a OneTopBarManager onto a
 * DortaRexContainerFragment. Each method does a single assignment and they share no state, so they
 * can run in any order. The navigator is stored in navigationHelper and the toolbar manager in
 * topBarManager.
 */
package com.calnono.one.pl.poland.lite.ui.feature

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import annotations.MethodMarker
import app.navigation.impl.AppNavigator
import inject.InjectorMarker

class DortaRexContainerInjector: InjectorMarker<DortaRexContainerFragment> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun injectNavigator(instance: DortaRexContainerFragment, internalNavigator: AppNavigator) {
            instance.navigationHelper = internalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingManager(instance: DortaRexContainerFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(instance: DortaRexContainerFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }
    }
}
