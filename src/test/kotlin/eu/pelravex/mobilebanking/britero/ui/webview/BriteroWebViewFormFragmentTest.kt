/*
 * Hosts a BriteroBlogFormFragment on a SimpleActivity with a page address as its argument, then
 * inspects the web view through Robolectric's shadow. The tests cover the address loaded, the web
 * settings, back handling and the progress dialog tied to page loads. open sets the arguments
 * before the fragment is added and idles the main looper afterwards, so the start-up load has run
 * by the time it returns.
 */
package eu.pelravex.mobilebanking.britero.ui.webview

import android.os.Bundle
import android.os.Looper
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.base.window.installWindowInjector
import eu.pelravex.mobilebanking.britero.ui.webview.blog.BriteroBlogFormFragment
import eu.pelravex.base.mobilebanking.ui.base.progress.eProgresDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web-view form shows the page it was opened with; back walks the page history before the form's own back. */
@RunWith(RobolectricTestRunner::class)
class BriteroWebViewFormFragmentTest {

    /**
     * Only the window injector is installed, with no server behind it.
     */
    @Before
    fun wire() = installWindowInjector()

    private fun open(window: BriteroWebViewFormFragment, url: String): BriteroWebViewFormFragment {
        window.arguments = Bundle().apply { putString("PARAMETR", url) }
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return window
    }

    @Test
    fun loadsThePageItWasOpenedWith() {
        val window = open(BriteroBlogFormFragment(), "https://blog.bank.example/news")
        assertEquals("https://blog.bank.example/news", shadowOf(window.webView).lastLoadedUrl)
        // The form is expected to turn JavaScript on and file access off.
        assertTrue(window.webView.settings.javaScriptEnabled)
        assertFalse(window.webView.settings.allowFileAccess)
    }

    @Test
    fun backStepsBackInThePageHistoryFirst() {
        val window = open(BriteroBlogFormFragment(), "https://blog.bank.example/news")
        // With no page history, handleBackPress returns false and leaves back to the form; once
        // the shadow reports canGoBack, it returns true and calls goBack exactly once.
        assertFalse(window.handleBackPress())
        shadowOf(window.webView).setCanGoBack(true)
        assertTrue(window.handleBackPress())
        assertEquals(1, shadowOf(window.webView).goBackInvocations)
    }

    @Test
    fun progressDialogStandsWhileAPageLoads() {
        val window = open(BriteroBlogFormFragment(), "https://blog.bank.example/news")
        // The client the form set on the web view is taken from the shadow and driven by hand
        // through the page start and finish callbacks.
        val client = shadowOf(window.webView).webViewClient
        client.onPageStarted(window.webView, "https://blog.bank.example/news", null)
        // The dialog is shown through the fragment manager, so the looper is idled before the
        // lookup by PROGRESS_TAG.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.parentFragmentManager.findFragmentByTag(eProgresDialog.PROGRESS_TAG) is WebviewProgresDialog)
        client.onPageFinished(window.webView, "https://blog.bank.example/news")
        shadowOf(Looper.getMainLooper()).idle()
        // After onPageFinished and another idle, no fragment is left under that tag.
        assertEquals(null, window.parentFragmentManager.findFragmentByTag(eProgresDialog.PROGRESS_TAG))
    }
}
