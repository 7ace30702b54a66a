/*
 * Exercises QrRenderView's delayed drawing under a paused main looper. The view sits in a 220 by
 * 220 frame with 10 pixels of padding on each side, data is set, and the looper is advanced by
 * exactly REDRAW_DELAY_MS before the bitmap is read.
 */
package pl.britero.britero24.ui.qrcode.qrcodedetails

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.time.Duration

/** The QR view draws its data, once the redraw delay has passed, as a square as wide as the view within its padding. */
@RunWith(RobolectricTestRunner::class)
class QrRenderViewTest {

    @Test
    fun theCodeIsDrawnWithinThePadding() {
        // Runs AsyncTask work inline on the calling thread, so any background rendering is
        // finished by the time the looper reaches it.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = QrRenderView(activity)
        view.setPadding(10, 0, 10, 0)
        activity.setContentView(view, ViewGroup.LayoutParams(220, 220))
        shadowOf(Looper.getMainLooper()).idle()

        view.setQrCodeData("PL61109010140000071219812874")
        // Nothing is drawn straight away; the bitmap stays null until the delay runs out.
        assertNull(view.bitmap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QrRenderView.REDRAW_DELAY_MS.toLong()))

        // 220 wide minus 10 left and 10 right gives 200. The top-left pixel must be white.
        assertEquals(200, view.bitmap.width)
        assertEquals(Color.WHITE, view.bitmap.getPixel(0, 0))
    }
}
