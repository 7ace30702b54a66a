/*
 * Holds static setters that assign a LocalizedStrings and a OneTopBarManager onto a given
 * TransactionActivity's properties, so callers can fill both dependencies on an activity that
 * already exists.
 */
package blik.contactless.transaction

import com.calnono.one.pl.blik.contactless.ui.transaction.TransactionActivity
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InstanceInjector
import app.resources5.LocalizedStrings

public class TransactionActivityMembersInjector : InstanceInjector<TransactionActivity> {
    public companion object {
        @JvmStatic
        public fun injectStringLoader(instance: TransactionActivity, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        public fun injectToolbarManager(instance: TransactionActivity, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }
    }
}
