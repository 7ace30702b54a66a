/*
 * Static setters that dependency injection calls to place a view model factory, a notification
 * cleaner and a localized string source into an existing BlikV2TransactionRalvaRenDialog, each
 * writing one mutable property on that instance.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik

import app.refresh.BlikNotificationCleaner
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import injection2.Marker2

class BlikV2TransactionRalvaRenDialogMembersInjector : Marker2<BlikV2TransactionRalvaRenDialog > {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: BlikV2TransactionRalvaRenDialog , viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectBlikNotificationCleaner(instance: BlikV2TransactionRalvaRenDialog , blikNotificationCleaner: BlikNotificationCleaner) {
            // The notification cleaner is stored in the dialog's analyticsTracker property.
            instance.analyticsTracker = blikNotificationCleaner
        }

        @JvmStatic
        fun injectStringLoader(instance: BlikV2TransactionRalvaRenDialog , stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
    }

}
