/*
 * Static setters for the three @Inject fields of BlikTransactionRalvaRenDialog, one per field,
 * each assigning the given value to the instance.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik

import dagger.MembersInjector
import app.resources5.LocalizedStrings
import notifications.NotificationCleaner
import app.viewmodel2.ViewModelFactory

class BlikTransactionRalvaRenDialogInjector : MembersInjector<BlikTransactionRalvaRenDialog> {

    companion object {
        @JvmStatic
        fun injectBlikNotificationCleaner(
            instance: BlikTransactionRalvaRenDialog,
            blikNotificationCleaner: NotificationCleaner
        ) {
            instance.blikNotificationCleaner = blikNotificationCleaner
        }

        @JvmStatic
        fun injectStringLoader(instance: BlikTransactionRalvaRenDialog, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BlikTransactionRalvaRenDialog, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
