/*
 * Static helpers that each assign one dependency to a NotificationsPermissionDialogFragment
 * through its public @Inject setter. The target fields are lateinit, so each helper must run
 * before the fragment reads that field. One name differs from its field: injectSharedData sets
 * store.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import com.calnono.one.presentation.event.CoreEventBus
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

class NotificationsPermissionDialogFragmentMembersInjector : dagger.MembersInjector<NotificationsPermissionDialogFragment> {

    companion object {
        @JvmStatic
        fun injectEventBus(instance: NotificationsPermissionDialogFragment, coreEventBus: CoreEventBus) {
            instance.eventBus = coreEventBus
        }

        @JvmStatic
        fun injectIntentManager(
            instance: NotificationsPermissionDialogFragment,
            intentManager: IntentNavigator,
        ) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectSharedData(instance: NotificationsPermissionDialogFragment, sharedDataInterface: Store) {
            // Sets the store that backs the fragment's permissionConfig property.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(
            instance: NotificationsPermissionDialogFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: NotificationsPermissionDialogFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
