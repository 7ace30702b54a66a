package pl.britero.britero24.ui.settings.bliksubmenu

import android.app.Activity
import android.os.Looper
import eu.pelravex.mobilebanking.britero.system.model.SessionData
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RegistrationDialog

/** The protected submenu loads its entries for a trusted session at once; an untrusted one registers first. */
@RunWith(RobolectricTestRunner::class)
class ProtectedSubmenuFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    private val answer = "<rt><h><s>Ok</s></h><SM><SMT><R><A>1</A><C2>Aliases</C2><C4>ALIAS</C4><C6>OPEN_WINDOW</C6><C7>201</C7></R>" +
        "</SMT><ID>BLIK</ID></SM></rt>"

    @After
    fun trustAgain() = SessionData.getInstance().setTrusted(true)

    @Test
    fun untrustedSessionLoadsTheEntriesOnceRegistered() {
        SessionData.getInstance().setTrusted(false)
        val window = ProtectedSubmenuFragment.newInstance("BLIK")
        windows.show(window)
        assertEquals(0, windows.server.requestCount)

        windows.server.enqueue(MockResponse().setBody(answer))
        window.onActivityResult(RegistrationDialog.REQUEST_CODE, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("<id>SM</id><ix>BLIK</ix>"))
    }

    @Test
    fun refusedRegistrationLoadsNothing() {
        SessionData.getInstance().setTrusted(false)
        val window = ProtectedSubmenuFragment.newInstance("BLIK")
        val activity = windows.show(window)

        window.onActivityResult(RegistrationDialog.REQUEST_CODE, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, windows.server.requestCount)
        assertEquals(-1, shadowOf(activity).resultCode)
    }
}
