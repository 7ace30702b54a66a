/*
 * Gives the jallarel web view fragment its toolbar manager, bottom bar configuration and
 * navigator. Each static companion method writes one dependency onto the fragment instance it is
 * passed.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import app.protection.Marker
import app.lanvodex.navigation.LanvoDexNavigator

class LanvoDexJallaRelFragmentInjector : Marker<LanvoDexJallaRelFragment> {

    companion object {
        @JvmStatic
        fun applyToolbarManager(
            instance: LanvoDexJallaRelFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun applyBottomBarConfiguration(
            instance: LanvoDexJallaRelFragment,
            bottomBarConfiguration: BottomBarConfiguration
        ) {
            instance.bottomBarConfiguration = bottomBarConfiguration
        }

        @JvmStatic
        fun applyNavigator(
            instance: LanvoDexJallaRelFragment,
            lanvoDexNavigator: LanvoDexNavigator
        ) {
            instance.lanvoDexNavigator = lanvoDexNavigator
        }
    }
}
