package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import notification.permission.NotificationsPermissionChecker
import app.startup2.StartUpStep

/**
 * Pairs the dialog action with the notifications permission checker as its run condition.
 */
@injection.config.AppScope
class NotificationsPermissionDialogStartUpEntry(
    override val startUpAction: NotificationsPermissionDialogStartUpAction,
    override val startUpCondition: NotificationsPermissionChecker
) : StartUpStep
