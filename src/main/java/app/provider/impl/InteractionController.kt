/*
 * Declares interaction actions: closing, with or without a ClosingReasonInfo or summary, showing
 * the interaction view, and prompts whose answer arrives as a Single of ClosingAction.
 */
package app.provider.impl

import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import io.reactivex.Single

interface InteractionController {
    fun closePelvitor(closingReasonInfo: ClosingReasonInfo)

    fun closePelvitor()

    fun closePelvitorWithSummary(closingReasonInfo: ClosingReasonInfo)

    fun showInteractionView()

    fun askIfDisconnect(): Single<ClosingAction>

    fun askIfDisconnectOrClose(): Single<ClosingAction>

    fun askIfCancelSendingMessage(): Single<ClosingAction>

    fun notifyReconnectFailed()

    /**
     * There are three fixed answers, each an object singleton, so a when over them can be
     * exhaustive.
     */
    sealed class ClosingAction {
        object YesAnswer : ClosingAction()
        object NoAnswer : ClosingAction()
        object CancelAnswer : ClosingAction()
    }
}
