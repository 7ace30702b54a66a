/*
 * Opens window 314 through the LoopbackWindows rule with a payment page as its parameter. It then
 * calls the fragment's onActivityResult directly with different result codes and CloseResult
 * extras. Each case checks the web view's last loaded address, whether the form's model is
 * finished, and the "XT" value in SettingsRegistry. The setting is removed after every test, so no
 * value put here reaches the next test.
 */
package eu.pelravex.mobilebanking.britero.ui.webview.bbc

import android.app.Activity
import android.content.Intent
import eu.pelravex.base.mobilebanking.ui.base.eActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsRegistry

/**
 * The address the form is opened with, which it is expected to load again on Ok.
 */
private const val PAGE = "https://bbc.bank.example/pay?order=42"

/**
 * The buy-by-click payment page (window 314) opened with its page as the window's parameter; when the child it started
 * comes back with the custom close result (code 1000), Ok loads the page again, Abort or Cancel drop the "XT" setting
 * and close the form, and anything else leaves both alone.
 */
@RunWith(RobolectricTestRunner::class)
class BriteroBuyByClickFormFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @After
    fun dropSetting() = SettingsRegistry.getInstance().remove("XT")

    /**
     * windows.open returns the window shown for the launcher, and the cast fails if that window is
     * not a BriteroBuyByClickFormFragment.
     */
    private fun open() =
        windows.open(eWindowManager.createLauncher(314).putParameter("PARAMETR", PAGE)) as BriteroBuyByClickFormFragment

    /**
     * Only the CloseResult extra is set on the result intent, and every call below passes request
     * code 0.
     */
    private fun closeResult(value: String) = Intent().putExtra("eu.pelravex.CloseResult", value)

    @Test
    fun theChildsOkLoadsThePageAgain() {
        val window = open()
        assertEquals(PAGE, shadowOf(window.webView).lastLoadedUrl)
        // Loading another address first makes the later check show that Ok reloaded the page
        // rather than leaving it as it was.
        window.webView.loadUrl("https://bbc.bank.example/elsewhere")

        window.onActivityResult(0, 1000, closeResult("eu.pelravex.CloseResultOk"))

        assertEquals(PAGE, shadowOf(window.webView).lastLoadedUrl)
        assertFalse(window.model.isFinished)
    }

    @Test
    fun abortOrCancelDropTheSettingAndCloseTheForm() {
        // Both results run in one test: the setting is put back and a fresh window opened for
        // each, and the result string serves as the assertion message.
        for (result in listOf("eu.pelravex.CloseResultAbort", "eu.pelravex.CloseResultCancel")) {
            SettingsRegistry.getInstance().put("XT", "token")
            val window = open()

            window.onActivityResult(0, 1000, closeResult(result))

            assertNull(result, SettingsRegistry.getInstance().get("XT"))
            assertTrue(result, window.model.isFinished)
            // Closing for either result is expected to record Close_By_Child_Result as the model's
            // close reason.
            assertEquals(result, eActivity.eCloseReason.Close_By_Child_Result, window.model.closeReason)
        }
    }

    @Test
    fun otherResultsLeaveThePageAndTheSettingAlone() {
        SettingsRegistry.getInstance().put("XT", "token")
        val window = open()
        window.webView.loadUrl("https://bbc.bank.example/elsewhere")

        // RESULT_OK is not code 1000, so the Abort extra is expected to be ignored, and an unknown
        // CloseResult under code 1000 is expected to be ignored as well.
        window.onActivityResult(0, Activity.RESULT_OK, closeResult("eu.pelravex.CloseResultAbort"))
        window.onActivityResult(0, 1000, closeResult("eu.pelravex.CloseResultUnknown"))

        assertNotNull(SettingsRegistry.getInstance().get("XT"))
        assertFalse(window.model.isFinished)
        assertEquals("https://bbc.bank.example/elsewhere", shadowOf(window.webView).lastLoadedUrl)
    }
}
