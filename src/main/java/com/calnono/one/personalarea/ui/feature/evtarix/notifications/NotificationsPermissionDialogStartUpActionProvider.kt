/*
 * Factory for the startup action that resolves NavigationCommands from its Provider on every get
 * call, so each call builds a new action.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import com.calnono.one.presentation.navigation.NavigationCommands

class NotificationsPermissionDialogStartUpActionProvider(
    private val globalNavigator: javax.inject.Provider<NavigationCommands>
) : dagger.internal.Factory<NotificationsPermissionDialogStartUpAction> {

    /**
     * Goes through newInstance, so injected and direct creation share one construction path.
     */
    override fun get(): NotificationsPermissionDialogStartUpAction = newInstance(
        globalNavigator = globalNavigator.get(),
    )

    companion object {

        // Wraps the Provider without resolving it; resolution waits until get.
        @JvmStatic
        fun create(globalNavigator: javax.inject.Provider<NavigationCommands>): NotificationsPermissionDialogStartUpActionProvider =
            NotificationsPermissionDialogStartUpActionProvider(
                globalNavigator = globalNavigator,
            )

        @JvmStatic
        fun newInstance(
            globalNavigator: NavigationCommands
        ): NotificationsPermissionDialogStartUpAction {
            return    NotificationsPermissionDialogStartUpAction(
            globalNavigator = globalNavigator,
        )
        }

    }
}
