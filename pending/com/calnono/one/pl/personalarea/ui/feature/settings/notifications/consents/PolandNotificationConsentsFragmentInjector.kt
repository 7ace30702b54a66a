/*
 * Injects dependencies into a PolandNotificationConsentsFragment through static bind methods. Each
 * method takes the fragment and one collaborator and stores the collaborator on that fragment.
 * Five of the bindings are plain property assignments. The store binding calls a setter method on
 * the fragment instead. A dependency stays unset on the fragment until its matching bind method
 * has been called.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents

import app.navigation.alerts.AlertsNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class PolandNotificationConsentsFragmentInjector :
    Marker2<PolandNotificationConsentsFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun bindInternalNavigator(instance: PolandNotificationConsentsFragment, internalNavigator: AlertsNavigator) {
            // The alerts navigator lands in the fragment's sheetManager property. That property's
            // name does not match the parameter's type or name.
            instance.sheetManager = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun bindLoadingManager(instance: PolandNotificationConsentsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun bindTopBarManager(instance: PolandNotificationConsentsFragment, oneTopBarManager: OneTopBarManager) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        @MethodMarker
        fun bindSharedData(instance: PolandNotificationConsentsFragment, sharedDataInterface: Store) {
            // This is the only binding that calls a fragment method rather than assigning a
            // property. Anything setStateStore does beyond storing the value runs at this point.
            instance.setStateStore(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun bindStringLoader(instance: PolandNotificationConsentsFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun bindViewModelFactory(instance: PolandNotificationConsentsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
