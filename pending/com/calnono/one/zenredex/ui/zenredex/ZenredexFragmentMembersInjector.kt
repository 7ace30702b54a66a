/*
 * Lets a Dagger injector set three dependencies on an existing ZenredexFragment through static
 * helpers, one per dependency. Each helper only stores the given object on the fragment, so these
 * calls can run in any order.
 */
package com.calnono.one.zenredex.ui.zenredex

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import connectivity2.ConnectivityChecker
import dagger.MembersInjector
import app.store.Store

class ZenredexFragmentMembersInjector : MembersInjector<ZenredexFragment> {
    companion object {
        @JvmStatic
        fun injectToolbarManager(instance: ZenredexFragment, toolbarManager: GenericToolbarManager) {
            // Goes through the fragment's setter rather than a property, so any logic in
            // setToolbarManager runs on injection.
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectSharedData(instance: ZenredexFragment, sharedDataInterface: Store) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectNetworkManager(
            instance: ZenredexFragment,
            networkManager: ConnectivityChecker
        ) {
            instance.connectivityChecker = networkManager
        }
    }
}
