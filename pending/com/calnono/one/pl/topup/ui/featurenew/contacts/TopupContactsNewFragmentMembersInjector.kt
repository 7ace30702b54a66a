/*
 * Assigns four dependencies to an existing TopupContactsNewFragment. Each static method writes its
 * one argument into one fragment property, and the methods share no state and need no call order.
 */
package com.calnono.one.pl.topup.ui.featurenew.contacts

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import permission.PermissionChecker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TopupContactsNewFragmentMembersInjector : dagger.MembersInjector<TopupContactsNewFragment> {
    companion object {
        @JvmStatic
        fun injectPermissionsManager(instance: TopupContactsNewFragment, permissionsManager: PermissionChecker) {
            instance.permissionChecker = permissionsManager
        }

        @JvmStatic
        fun injectStringLoader(instance: TopupContactsNewFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: TopupContactsNewFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TopupContactsNewFragment, viewModelFactory: ViewModelFactory) {
            // The ViewModelFactory is stored in the fragment's presenter property, not in a
            // property named after the factory.
            instance.presenter = viewModelFactory
        }
    }
}
