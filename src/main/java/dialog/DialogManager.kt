package dialog

import android.app.Activity
import android.app.Dialog

import timber.log.Timber

/**
 * Handles showing and dismissing dialogs during activity lifecycle events.
 */
class DialogManager {

    /**
     * Holds the dialogs of the activity last passed to retainDialogs. They are dismissed on the
     * next onActivityDestroyed, whichever activity it is.
     */
    private val pendingDialogs = mutableListOf<Dialog>()

    private val queuedDialogs = mutableListOf<Dialog>()

    private var activityName: String? = null

    private var activityDialogs: MutableList<Dialog> = mutableListOf()

    /**
     * Add dialog to manage.
     * @param element Dialog to add.
     */
    fun addDialog(element: Dialog) {
        // A dialog already in the list is ignored, so it is never tracked twice. queueDialog has
        // no such check.
        if (!activityDialogs.contains(element)) {
            // Make sure the dialog is added only once.
            activityDialogs.add(element)
        }
    }

    /**
     * Add dialog to be shown later on.
     * @param dialog Dialog to be shown later on.
     */
    fun queueDialog(dialog: Dialog) {
        queuedDialogs.add(dialog)
    }

    /**
     * Move the current dialogs to the pending ones and remember the given activity.
     */
    fun retainDialogs(activity: Activity) {
        pendingDialogs.addAll(activityDialogs)
        // The list is replaced rather than cleared. The previous dialogs are now held only by
        // pendingDialogs.
        activityDialogs = mutableListOf()
        // A localClassName is never null. Until this is first called, onActivityDestroyed
        // therefore never dismisses the current dialogs.
        activityName = activity.localClassName
    }

    /**
     * Show every queued dialog in reverse order and clear the queue.
     */
    fun showQueuedDialogs() {
        // The last queued dialog is shown first. The first queued one is shown last.
        queuedDialogs.reverse()
        queuedDialogs.forEach { it.show() }
        queuedDialogs.clear()
    }

    /**
     * Dismiss and forget the pending and queued dialogs, and the current ones
     * if they belong to the given activity.
     */
    fun onActivityDestroyed(activity: Activity) {
        // Pending and queued dialogs are dismissed whichever activity is destroyed.
        dismissAllAndClear(pendingDialogs)
        dismissAllAndClear(queuedDialogs)

        val activityName = activity.localClassName
        if (activityName == this.activityName) {
            dismissAllAndClear(activityDialogs)
        }
    }

    /**
     * Remove dialog from management.
     * @param dialog Dialog to remove.
     */
    fun removeDialog(dialog: Dialog) {
        activityDialogs.remove(dialog)
        pendingDialogs.remove(dialog)
    }

    /**
     * removeDialog does not touch the queue, so queued dialogs need this separate call.
     */
    fun removeQueuedDialog(dialog: Dialog) {
        queuedDialogs.remove(dialog)
    }

    // Helper methods

    /**
     * Remove the show and dismiss listeners, dismiss every dialog and clear the list.
     */
    private fun dismissAllAndClear(dialogs: MutableList<Dialog>) {
        dialogs.forEach { dialog ->
            dialog.setOnShowListener(null)
            dialog.setOnDismissListener(null)
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                Timber.d(e, "dismissAllAndClear: containing view for dialog $dialog not found")
            }
        }
        dialogs.clear()
    }
}
