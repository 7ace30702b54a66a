/*
 * Checks the screen-sharing confirmation dialog activity under Robolectric. The activity is
 * started with the confirmation action and a message, and then a dialog button is clicked. The
 * test reads whether the activity is finishing and which broadcasts the application sent. Both
 * answers close the activity, and only the positive one is expected to broadcast
 * VCC_SSS_APP_STOPPED_ACTION.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreenSharingAlertDialogActivityTest {

    private fun answer(button: Int): Pair<Boolean, List<String?>> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, ScreenSharingAlertDialogActivity::class.java)
            .setAction("SCREEN_SHARING_CONFIRMATION_ACTION")
            .putExtra("SCREEN_SHARING_ALERT_MESSAGE", "Zakończyć udostępnianie ekranu?")
        val activity = Robolectric.buildActivity(ScreenSharingAlertDialogActivity::class.java, intent).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Runs the work queued on the main looper by the click before the results are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.isFinishing to shadowOf(app).broadcastIntents.map { it.action }
    }

    @Test
    fun `confirming the end of screen sharing tells the sharing client it stopped, declining only closes`() {
        // The application's broadcast list is not cleared between the two calls, so the negative
        // case runs first and must still see it empty.
        assertEquals(true to listOf<String?>(), answer(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(true to listOf<String?>(ScreenSharingBroadcasts.VCC_SSS_APP_STOPPED_ACTION), answer(DialogInterface.BUTTON_POSITIVE))
    }
}
