/*
 * A real activity hosts the WebView, and the WebViewHolder starts flagged as restoring. The
 * manager saves state after a URL carrying an authCode is loaded, gets that state back through
 * savedState, and restores it. After the main looper idles, the shadow's last loaded URL and the
 * cleared flag are checked.
 */
package eu.pelravex.vas.topups

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The top-up page after a restart: a saved address carrying an auth code is loaded again without it, and restoring then ends. */
@RunWith(RobolectricTestRunner::class)
class WebViewStateManagerTest {

    @Test
    fun aSavedAuthCodeIsNotReplayed() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val webView = WebView(activity).also { activity.setContentView(it) }
        val holder = WebViewHolder().apply { isRestoringFromBundle = true }
        val manager = WebViewStateManager(holder).apply { this.webView = webView }
        // authCode is the first parameter and x follows, so removing it also has to fix the
        // separator.
        webView.loadUrl("https://topup.test/pay?authCode=9&x=1")
        manager.savedState = manager.saveState()
        manager.restoreState()
        // Runs the load that restoring posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // x=1 stays, and authCode is gone from the query.
        assertEquals("https://topup.test/pay?x=1", shadowOf(webView).lastLoadedUrl)
        assertFalse(holder.isRestoringFromBundle)
    }
}
