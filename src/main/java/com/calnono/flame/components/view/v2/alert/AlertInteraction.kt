package com.calnono.flame.components.view.v2.alert

/**
 * Defines Interaction related properties.
 *
 * Inmutable.
 * @property closeAction optional parameter, a lambda expression to manually dismiss the alert.
 * @property linkAction optional parameter, a lambda expression to be triggered by the link button.
 */
interface AlertInteraction {
    /**
     * Both are null in EmptyAlertInteraction, meaning no action is set.
     */
    val closeAction: (() -> Unit)?

    val linkAction: (() -> Unit)?
}
