package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import com.calnono.one.presentation.navigation.NavigationCommands

class NotificationsPermissionDialogStartUpActionProvider(
    private val globalNavigator: L20.a_2<NavigationCommands>
) : aW.e_2<NotificationsPermissionDialogStartUpAction> {

    /**
     * Every get() resolves the navigator afresh and builds a new action; nothing is cached.
     */
    override fun get(): NotificationsPermissionDialogStartUpAction = newInstance(
        globalNavigator = globalNavigator.get(),
    )

    companion object {

        @JvmStatic
        fun create(globalNavigator: L20.a_2<NavigationCommands>): NotificationsPermissionDialogStartUpActionProvider =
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
