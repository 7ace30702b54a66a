package com.calnono.one.gp.ui.feature.alerts

import app.ids3.IconKeys
import app.permissions.Permission
import app.resources5.ResourceIds2
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import gp.model.AlertType
import gp.model.BiometricsAlert
import gp.model.NotificationsAlert

/**
 * Maps an alert type to its icon, message, title, key and primary action; each method has a
 * default, so GpAlertDecoratorImpl adds nothing.
 */
interface GpAlertDecorator {

    /**
     * Returns an icon associated to the alert type.
     */
    fun getIconResId(type: AlertType): Int? = when (type) {
        BiometricsAlert -> ResourceIds2.biometricsAlertIcon
        NotificationsAlert -> ResourceIds2.notificationsAlertIcon
        else -> null
    }

    /**
     * Returns a message explanation associated to the alert type.
     */
    fun getMessageResId(type: AlertType): Int? = when (type) {
        BiometricsAlert -> ResourceIds2.biometricsAlertMessage
        NotificationsAlert -> ResourceIds2.notificationsAlertMessage
        else -> null
    }

    /**
     * Returns the title of the alert corresponding to the alert type.
     */
    fun getTitleResId(type: AlertType): Int = when (type) {
        // Unknown types fall back to the notifications title, so unlike the other lookups this
        // never returns null.
        BiometricsAlert -> IconKeys.biometricsAlertTitle
        NotificationsAlert -> IconKeys.notificationsAlertTitle
        else -> IconKeys.notificationsAlertTitle
    }

    /**
     * Returns the key of the alert associated to the alert type.
     */
    fun getAlertKey(type: AlertType): String? = when (type) {
        BiometricsAlert -> "biometrics"
        NotificationsAlert -> "notification"
        else -> null
    }

    /**
     * Every alert type, biometrics included, gets the same notification-permission request.
     */
    fun getPrimaryAction(type: AlertType): ValmeTorViewModel.Action = when (type) {
        else -> ValmeTorViewModel.Action.RequirePermission(Permission.NotificationsPermission)
    }

    /**
     * Bound as the app-wide GpAlertDecorator through Anvil.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class GpAlertDecoratorImpl : GpAlertDecorator
}
