/*
 * Checks the file chooser of the account-by-transfer web form: the window is added to a plain host
 * activity with its start page as the PARAMETR argument, and the page's file input is then
 * triggered through the WebChromeClient the window installed. The chooser intent has to be started
 * for result from the host activity. The result is then handed back to the window, which passes
 * the chosen Uri to the page's callback.
 */
package eu.pelravex.mobilebanking.britero.ui.webview.knp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.ValueCallback
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.base.window.installWindowInjector
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account-by-transfer page's file input opens the picture chooser, and the chosen file goes back to the page. */
private const val FILE_CHOOSER_REQUEST = 2888

@RunWith(RobolectricTestRunner::class)
class BriteroAccountByTransferFormFragmentTest {

    /**
     * Runs before each test, so the injector is in place before the window is attached in the test
     * body.
     */
    @Before
    fun wire() = installWindowInjector()

    @Test
    fun chosenPictureGoesBackToThePage() {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = BriteroAccountByTransferFormFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "https://knp.bank.example/start") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://knp.bank.example/start", shadowOf(window.webView).lastLoadedUrl)

        var chosen: Array<Uri>? = null
        val pageCallback = ValueCallback<Array<Uri>> { chosen = it }
        // Calls the chrome client the fragment installed, as the page would, with null
        // file-chooser params.
        shadowOf(window.webView).webChromeClient.onShowFileChooser(window.webView, pageCallback, null)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)

        val picture = Uri.parse("content://media/external/images/media/7")
        // Sends the result straight to the fragment under FILE_CHOOSER_REQUEST with the picture as
        // the Intent's data; the page callback must then hold exactly that one Uri.
        window.onActivityResult(FILE_CHOOSER_REQUEST, Activity.RESULT_OK, Intent().setData(picture))
        assertArrayEquals(arrayOf(picture), chosen)
    }
}
