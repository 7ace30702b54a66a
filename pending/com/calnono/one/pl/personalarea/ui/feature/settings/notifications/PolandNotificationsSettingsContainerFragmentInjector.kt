/*
 * Sets dependencies on a PolandNotificationsSettingsContainerFragment instance through static
 * helpers, one for each field. Each helper takes the fragment and a single dependency and writes
 * that dependency straight into the matching property. The helpers share no state, so they can run
 * in any order. Calling a helper twice replaces the earlier value.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.navigation.alerts.AlertsNavigator
import app.resources5.LocalizedStrings as StringLoader
import app.viewmodel2.ViewModelFactory

/**
 * Typed as a Dagger MembersInjector for the fragment. The companion helpers below are what fill
 * the fragment's injectable fields.
 */
internal class PolandNotificationsSettingsContainerFragmentInjector : b_2<PolandNotificationsSettingsContainerFragment> {
    companion object {
        @JvmStatic
        internal fun injectGlobalNavigator(
            instance: PolandNotificationsSettingsContainerFragment,
            globalNavigator: GlobalNavigator
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        internal fun injectInternalNavigator(
            instance: PolandNotificationsSettingsContainerFragment,
            internalNavigator: AlertsNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        internal fun injectLoadingFragmentManager(
            instance: PolandNotificationsSettingsContainerFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        internal fun injectOneTopBarManager(
            instance: PolandNotificationsSettingsContainerFragment,
            oneTopBarManager: OneTopBarManager
        ) {
            instance.oneTopBarManager = oneTopBarManager
        }

        @JvmStatic
        internal fun injectStringLoader(
            instance: PolandNotificationsSettingsContainerFragment,
            stringLoader: StringLoader
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        internal fun injectViewModelFactory(
            instance: PolandNotificationsSettingsContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
