package com.calnono.flame.components.view.v2.alert

/**
 * A simple Builder that creates a new [AlertInteraction] with default values
 * (or copies from a provided [AlertInteraction]).
 *
 * Builder settings:
 * - [AlertInteraction.closeAction] - optional parameter, a lambda expression to manually dismiss the alert.
 * - [AlertInteraction.linkAction] - optional parameter, a lambda expression to be triggered by the link button.
 */
class AlertInteractionBuilder(source: AlertInteraction? = null) {

    /**
     * Lambdas from source are shared by reference, not wrapped. With no source both start null.
     */
    private var closeAction: (() -> Unit)? = (source ?: EmptyAlertInteraction).closeAction

    private var linkAction: (() -> Unit)? = (source ?: EmptyAlertInteraction).linkAction

    /**
     * Builds a new [AlertInteraction] instance.
     */
    fun build(): AlertInteraction = AlertInteractionImpl(
        closeAction,
        linkAction,
    )

    /**
     * Sets the [AlertInteraction.closeAction] property.
     *
     * Optional parameter, a lambda expression to manually dismiss the alert.
     */
    fun setCloseAction(closeAction: (() -> Unit)?) {
        // Null removes the action instead of keeping the previous one.
        this.closeAction = closeAction
    }

    /**
     * Sets the [AlertInteraction.linkAction] property.
     *
     * Optional parameter, a lambda expression to be triggered by the link button.
     */
    fun setLinkAction(linkAction: (() -> Unit)?) {
        this.linkAction = linkAction
    }

}
