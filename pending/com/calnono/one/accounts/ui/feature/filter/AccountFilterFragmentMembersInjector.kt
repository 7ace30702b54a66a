/*
 * Sets each of the six collaborators of AccountFilterFragment by assigning it to a matching
 * mutable property on an already built fragment, one static helper per dependency. Each helper
 * only writes its one property and reads no other, so the helpers can run in any order, and
 * calling one twice simply overwrites the earlier value.
 */
package com.calnono.one.accounts.ui.feature.filter

import app.accounts.decorator.AccountsTransferErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import app.resources5.LocalizedStrings
import app.accounts.tracker.AccountsTracker
import app.viewmodel2.ViewModelFactory

class AccountFilterFragmentMembersInjector : dagger.MembersInjector<AccountFilterFragment> {
    companion object {
        @JvmStatic
        fun injectAccountErrorHandler(instance: AccountFilterFragment, accountErrorHandler: AccountsTransferErrorHandler) {
            instance.errorHandler = accountErrorHandler
        }

        @JvmStatic
        fun injectAccountFilterTracker(instance: AccountFilterFragment, accountFilterTracker: AccountsTracker) {
            instance.tracker = accountFilterTracker
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: AccountFilterFragment, gartaZaNavigator: GartaZaHandler) {
            instance.navigator = gartaZaNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: AccountFilterFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings argument is stored in the fragment's resources property, just
            // as the tracker argument goes to tracker, so property names do not follow parameter
            // names.
            instance.resources = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: AccountFilterFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AccountFilterFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

    }
}
