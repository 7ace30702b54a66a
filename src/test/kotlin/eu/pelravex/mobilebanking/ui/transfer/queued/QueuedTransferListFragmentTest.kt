package eu.pelravex.mobilebanking.ui.transfer.queued

import android.view.MenuInflater
import android.widget.TextView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenu
import pl.britero.britero24.R
import unnamed.ResourceUtils

/**
 * The queued transfers window asks the controller (on loopback) for the queued-transfers package and lists its rows
 * under its own title; with no queued transfer it shows its own empty text; it can be refreshed from the options
 * menu only, never by pulling the list.
 */
@RunWith(RobolectricTestRunner::class)
class QueuedTransferListFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    private fun open(answer: String): QueuedTransferListFragment {
        windows.server.enqueue(MockResponse().setBody(answer))
        val window = QueuedTransferListFragment()
        windows.show(window)
        val request = windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<get><id>QT</id></get>"))
        return window
    }

    @Test
    fun theQueuedTransfersAreListedUnderTheWindowsTitle() {
        val window = open("<rt><h><s>Ok</s></h><QT><QUT><R><C2>ACC-1</C2><C4>Jan</C4></R><R><C2>ACC-1</C2><C4>Ewa</C4></R></QUT></QT></rt>")

        assertEquals(2, window.listView.adapter.count)
        assertEquals(ResourceUtils.getString(R.string.QUEUED_TRANSFERS_LIST_FORM_TITLE), window.requireActivity().title.toString())
    }

    @Test
    fun withNoQueuedTransferItsOwnEmptyTextShowsAndOnlyTheMenuRefreshes() {
        val window = open("<rt><h><s>Ok</s></h><QT><QUT></QUT></QT></rt>")

        assertEquals(0, window.listView.adapter.count)
        assertEquals(ResourceUtils.getString(R.string.QUEUED_TRANSFERS_LIST_EMPTY_LIST),
            window.requireView().findViewById<TextView>(R.id.simple_list_empty).text.toString())
        assertFalse(window.requireView().findViewById<android.view.View>(R.id.simple_list_list_body).isEnabled)
        val menu = RoboMenu(window.requireContext())
        window.onCreateOptionsMenu(menu, MenuInflater(window.requireContext()))
        assertEquals(ResourceUtils.getString(R.string.QTN_REFRESH_DIALOG_MENU_LABEL), menu.findItem(0).title.toString())
    }
}
