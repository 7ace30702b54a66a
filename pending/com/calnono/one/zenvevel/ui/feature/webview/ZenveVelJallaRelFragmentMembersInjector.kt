/*
 * Gives a ZenveVelJallaRelFragment its dependencies through static helpers: injectNavigator hands
 * the navigator to the fragment's setPresenter, and injectToolbarManager assigns its topBarManager
 * property.
 */
package com.calnono.one.zenvevel.ui.feature.webview

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import zenvevel.navigation.ZenveVelNavigator

class ZenveVelJallaRelFragmentMembersInjector :
    MembersInjector<ZenveVelJallaRelFragment> {

    companion object {
        @JvmStatic
        fun injectNavigator(instance: ZenveVelJallaRelFragment, navigator: ZenveVelNavigator) =
            instance.setPresenter(navigator)

        @JvmStatic
        fun injectToolbarManager(instance: ZenveVelJallaRelFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }
    }
}
