/*
 * Builds a NotificationsPermissionDialogStartUpEntry from a start-up action and a notifications
 * permission checker, each taken from its own provider. create wraps the two providers in a
 * factory, and newInstance builds an entry straight from ready values.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import notification.permission.NotificationsPermissionChecker

class NotificationsPermissionDialogStartUpActionProvider2(
    private val startUpAction: a_2<NotificationsPermissionDialogStartUpAction>,
    private val startUpCondition: a_2<NotificationsPermissionChecker>
) : e_2<NotificationsPermissionDialogStartUpEntry> {
    
    override fun get(): NotificationsPermissionDialogStartUpEntry {
        // Both providers are read on every call and a new entry is built each time, so no instance
        // is cached here.
        return newInstance(startUpAction.get(), startUpCondition.get())
    }
    
    companion object Companion {
        
        /**
         * JvmStatic lets Java callers reach these as static methods on the class.
         */
        @JvmStatic
        fun create(startUpAction: a_2<NotificationsPermissionDialogStartUpAction>, startUpCondition: a_2<NotificationsPermissionChecker>): NotificationsPermissionDialogStartUpActionProvider2 =
            NotificationsPermissionDialogStartUpActionProvider2(startUpAction, startUpCondition)
        
        @JvmStatic
        fun newInstance(startUpAction: NotificationsPermissionDialogStartUpAction, startUpCondition: NotificationsPermissionChecker): NotificationsPermissionDialogStartUpEntry =
            NotificationsPermissionDialogStartUpEntry(startUpAction, startUpCondition)
    }
}
