/*
 * Checks the message area through the information window. show() queues one NF answer, attaches
 * the window to a plain host activity, idles the main looper and returns the window. A row with
 * HTML in C2 must replace the plain C1 text with a web view. That web view is loaded as text/html,
 * with the picture's src rewritten to the application's asset path. An answer with no rows must
 * leave the message layout invisible and the web view gone.
 */
package eu.pelravex.mobilebanking.ui.messagedialog

import android.os.Looper
import android.view.View
import android.webkit.WebView
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.R
import eu.pelravex.mobilebanking.ui.information.InformationListFragment
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A message window (MessageDialogFragment, here as the information window shows the server's information): a message
 * with HTML is shown as HTML in place of its plain text, with the QR payment picture taken from the application's
 * assets; with nothing to show, the message area stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The answer is queued before the window is attached, so the window's first request gets it.
     */
    private fun show(body: String): InformationListFragment {
        server.enqueue(MockResponse().setBody(body))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = InformationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return window
    }

    @Test
    fun anHtmlMessageIsShownAsHtmlWithTheQrPictureFromTheAssets() {
        // The HTML arrives XML-escaped in C2 next to the plain text in C1.
        val window = show("<rt><h><s>Ok</s></h><NF><INF><R><A>1</A><C0>Pay by QR</C0><C1>Plain text</C1>" +
            "<C2>&lt;p&gt;Scan:&lt;/p&gt;&lt;img src=\"QRCodePayment.png\"/&gt;</C2></R></INF></NF></rt>")

        val web = window.findView(R.id.message_dialog_content_webview) as WebView
        assertEquals(View.VISIBLE, web.visibility)
        val shown = shadowOf(web).lastLoadDataWithBaseURL
        assertEquals("<p>Scan:</p><img src=file:///android_asset/QRCodePayment.png>", shown.data)
        assertEquals("text/html", shown.mimeType)
        // With HTML shown, the plain text view is gone and the surrounding layout is visible.
        assertEquals(View.GONE, window.findView(R.id.message_dialog_content_text).visibility)
        assertEquals(View.VISIBLE, window.findView(R.id.pelravex_message_dialog_layout).visibility)
    }

    @Test
    fun withNothingToShowTheMessageAreaStaysHidden() {
        // An empty INF list gives the window no message at all.
        val window = show("<rt><h><s>Ok</s></h><NF><INF></INF></NF></rt>")

        // The layout is INVISIBLE rather than GONE, so it keeps its space while hidden.
        assertEquals(View.INVISIBLE, window.findView(R.id.pelravex_message_dialog_layout).visibility)
        assertEquals(View.GONE, window.findView(R.id.message_dialog_content_webview).visibility)
    }
}
