/*
 * Static setters that each put one dependency into a distinct TellaNexFragment field. Order does
 * not matter, and each field is set only by its own method.
 */
package com.calnono.one.tellanex.ui.feature.menu

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TellaNexFragmentMembersInjector : b_2<TellaNexFragment> {
    companion object {
        @JvmStatic
        fun injectMenuEventManager(instance: TellaNexFragment, menuEventManager: MenuEventManager) {
            instance.menuEventManager = menuEventManager
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: TellaNexFragment, staticAppConfig: SettingsStore) {
            // The SettingsStore passed as staticAppConfig is stored in sessionProvider.
            instance.sessionProvider = staticAppConfig
        }

        @JvmStatic
        fun injectStringLoader(instance: TellaNexFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings value lands in the field strings.
            instance.strings = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: TellaNexFragment, toolbarManager: MenuFlameTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: TellaNexFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker passed as trackerManager is kept in the field tracker.
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TellaNexFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
