package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import notification.permission.NotificationsPermissionChecker
import app.startup2.StartUpStep

/**
 * Pairs the dialog action with the notifications permission checker as its run condition.
 */
@injection.config.AppScope
class NotificationsPermissionDialogStartUpEntry(
    private val startUpAction: NotificationsPermissionDialogStartUpAction,
    private val startUpCondition: NotificationsPermissionChecker
) : StartUpStep {
    override fun getFlowProvider(): NotificationsPermissionDialogStartUpAction = startUpAction

    override fun getEnabledProvider(): NotificationsPermissionChecker = startUpCondition
}
