/*
 * Shows one of two alert dialogs, chosen by the intent action, with text taken from an extra, and
 * finishes at once for any other action. The confirmation dialog's positive button sends the
 * stopped broadcast, cancels the notification whose id came with the intent, then finishes; every
 * other button only finishes. The dialogs are held through weak references and dismissed in
 * onPause.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import app.activity.result.ColorIds
import app.resources5.ResourceIds2
import java.lang.ref.WeakReference

/**
 * Activity that is responsible for displaying alert dialogs in relation with screen sharing,
 * to either allow user to end a screen sharing session or to inform about screen sharing starting.
 */
class ScreenSharingAlertDialogActivity : Activity() {

    /**
     * Lazy, so a ScreenSharingBroadcasts is created only on the first confirm click.
     */
    private val broadcasts by lazy { createBroadcasts() }

    /**
     * These fields don't keep a dialog alive; once it is collected, get() returns null and onPause
     * skips it.
     */
    private var confirmationDialog: WeakReference<AlertDialog>? = null
    private var informationDialog: WeakReference<AlertDialog>? = null

    private val negativeClickListener = DialogInterface.OnClickListener { _, _ -> finishOnClick() }
    private val positiveClickListener = DialogInterface.OnClickListener { _, _ -> cancelNotificationAndFinish() }

    override fun onPause() {
        super.onPause()
        // Only onCreate shows a dialog, so a dialog dismissed here is not shown again when the
        // activity resumes.
        confirmationDialog?.get()?.dismiss()
        informationDialog?.get()?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            // Missing extras or a missing key give a null message, and the dialog then shows no
            // text.
            SCREEN_SHARING_INFORMATION_ACTION -> showInformationDialog(intent.extras?.getString(SCREEN_SHARING_ALERT_MESSAGE))
            SCREEN_SHARING_CONFIRMATION_ACTION -> showConfirmationDialog(intent.extras?.getString(SCREEN_SHARING_ALERT_MESSAGE))
            else -> finish()
        }
    }

    private fun showConfirmationDialog(message: String?) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setNegativeButton(
                getString(ResourceIds2.connected_tech_support_end_conversation_decline_button_title),
                negativeClickListener
            )
            .setPositiveButton(
                getString(ResourceIds2.connected_tech_support_end_conversation_confirm_button_title),
                positiveClickListener
            )
            .show()
        // getButton returns buttons only after show(), which is why the color is set afterwards.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColor(ColorIds.red))
        confirmationDialog = dialog.toWeakReference()
    }

    private fun showInformationDialog(message: String?) {
        informationDialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(ResourceIds2.connected_tech_support_screen_sharing_accept), negativeClickListener)
            .show()
            .toWeakReference()
    }

    private fun cancelNotificationAndFinish() {
        // Falls back to 0 when the extra is absent, so cancel then targets notification id 0.
        val notificationId = intent.getIntExtra(
            NOTIFICATION_ID_KEY,
            0
        )
        // The broadcast goes out before the notification is cancelled and the activity finishes.
        broadcasts.sendStoppedBroadcast(applicationContext)
        NotificationManagerCompat.from(applicationContext).cancel(notificationId)
        finish()
    }

    private fun finishOnClick() = finish()

    companion object {
        private const val NOTIFICATION_ID_KEY = "notificationId"
        private const val SCREEN_SHARING_ALERT_MESSAGE = "SCREEN_SHARING_ALERT_MESSAGE"
        private const val SCREEN_SHARING_INFORMATION_ACTION = "SCREEN_SHARING_INFORMATION_ACTION"
        private const val SCREEN_SHARING_CONFIRMATION_ACTION = "SCREEN_SHARING_CONFIRMATION_ACTION"

        private fun createBroadcasts() = ScreenSharingBroadcasts()
    }
}
