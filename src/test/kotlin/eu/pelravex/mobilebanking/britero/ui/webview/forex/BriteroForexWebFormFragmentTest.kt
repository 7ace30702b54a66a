package eu.pelravex.mobilebanking.britero.ui.webview.forex

import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

private const val PAGE = "https://forex.bank.example/start"

/**
 * The forex page (window 336) opened with its page as the window's parameter: back never leaves it, while on the other
 * web-view forms (the buy-by-click page, window 314) back on the first page closes the window.
 */
@RunWith(RobolectricTestRunner::class)
class BriteroForexWebFormFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun backStaysOnTheForexPage() {
        val window = windows.open(eWindowManager.createLauncher(336).putParameter("PARAMETR", PAGE))
        window as BriteroForexWebFormFragment
        assertEquals(PAGE, shadowOf(window.webView).lastLoadedUrl)

        window.requireActivity().onBackPressed()

        assertFalse(window.requireActivity().isFinishing)
        assertFalse(window.model.isFinished)
    }

    @Test
    fun backOnAnotherWebFormsFirstPageClosesIt() {
        val window = windows.open(eWindowManager.createLauncher(314).putParameter("PARAMETR", PAGE))

        window.requireActivity().onBackPressed()

        assertTrue(window.requireActivity().isFinishing)
    }
}
