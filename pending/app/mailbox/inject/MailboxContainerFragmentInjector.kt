/*
 * Static member-injection helpers, each assigning one dependency onto a MailboxContainerFragment:
 * the back-stack observable, the global navigation commands, the mailbox navigator and the toolbar
 * manager. Each helper writes one property and touches nothing else, so they can run in any order.
 * A fragment's properties are set only once a caller has invoked the matching helper on that
 * instance.
 */
package app.mailbox.inject

import annotations.MethodMarker
import com.calnono.one.mailbox.ui.feature.MailboxContainerFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection2.Marker2
import gartaza.navigation.BaseNavigator

class MailboxContainerFragmentInjector : Marker2<MailboxContainerFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectBackStack(
            instance: MailboxContainerFragment,
            backStackObservable: BackStackObservable,
        ) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: MailboxContainerFragment,
            globalNavigator: NavigationCommands,
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectMailboxNavigator(
            instance: MailboxContainerFragment,
            mailboxNavigator: BaseNavigator,
        ) {
            instance.mailboxNavigator = mailboxNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: MailboxContainerFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
