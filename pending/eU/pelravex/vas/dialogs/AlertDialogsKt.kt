/*
 * Builds a two-button alert whose message shows a penalty time in minutes, with two entry points
 * that both hand off to the private createAlert. One extends a DialogActionBuilder, takes its own
 * message formatter and uses the attemptPenaltyMessage text. The other extends a FragmentBase,
 * gets the builder from the fragment's dialog controller, formats with the fragment's getString
 * and uses the screen variant of the text.
 */
package eu.pelravex.vas.dialogs

import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import eu.pelravex.vas.fraudcase.AttemptPolicy
import eu.pelravex.vas.impl.FragmentBase
import app.android.resource.MessageIds

fun DialogActionBuilder.buildAlert(alertProvider: () -> AttemptPolicy?,
                                   alertMessageFormatter: (Int, Array<out Any?>) -> String,
                                   positiveAction: () -> Unit = {},
                                   negativeAction: () -> Unit = {}): DialogActionBuilder.Alert<Any?> {
    // Both actions default to no-ops, so a caller may pass only the provider and the formatter.
    return createAlert(this, alertProvider, alertMessageFormatter, MessageIds.attemptPenaltyMessage, positiveAction, negativeAction)
}

fun FragmentBase.buildScreenAlert(alertProvider: () -> AttemptPolicy?,
                                  positiveAction: () -> Unit,
                                  negativeAction: () -> Unit): DialogActionBuilder.Alert<Any?> {
    return createAlert(getDialogController().getActionBuilder(), alertProvider, this::getString, MessageIds.attemptPenaltyScreenMessage, positiveAction, negativeAction)
}

/**
 * The message is formatted with the penalty time of the provided policy, or 0 when there is none.
 */
private fun createAlert(builder: DialogActionBuilder,
                        provider: () -> AttemptPolicy?,
                        formatter: (Int, Array<out Any?>) -> String,
                        messageId: Int,
                        positiveAction: () -> Unit,
                        negativeAction: () -> Unit): DialogActionBuilder.Alert<Any?> {
    return builder.alert()
            .withMessage {
                // The provider is called only when this message lambda runs, not when createAlert
                // returns.
                val alertData = provider()
                formatter(messageId,
                        arrayOf(alertData?.penaltyTimeInMinutes ?: 0))
            }
            .withPositiveButton(MessageIds.alertPositiveButton) { positiveAction() }
            .withNegativeButton(MessageIds.alertNegativeButton) { negativeAction() }
}
