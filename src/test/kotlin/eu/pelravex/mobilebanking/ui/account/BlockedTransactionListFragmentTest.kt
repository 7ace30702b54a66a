package eu.pelravex.mobilebanking.ui.account

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.mobilebanking.britero.ui.details.list.BriteroDetailsListFragment
import eu.pelravex.mobilebanking.logic.ObjectType
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An account's blocked transactions window asks for the blocked-transactions package of its account and lists the
 * rows; a tap on a row that allows it (operation 1 in the row's capabilities) opens the details window (-167) for that
 * blocked transaction, a tap on any other row opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BlockedTransactionListFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    private fun open(): BlockedTransactionListFragment {
        windows.server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><BT><ID>ACC-1</ID><BLT><R><A>BL-1</A><B>01</B></R><R><A>BL-2</A><B>10</B></R></BLT></BT></rt>"))
        val window = BlockedTransactionListFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "ACC-1") } }
        windows.show(window)
        val request = windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>BT</id>") && request.contains("ACC-1"))
        return window
    }

    private fun nextStarted() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    @Test
    fun aPermittedRowOpensItsDetails() {
        val window = open()
        assertEquals(2, window.listView.adapter.count)

        window.onItemClick(window.listView, null, 0, 0)

        val opened = nextStarted()
        assertEquals(BriteroDetailsListFragment::class.java, opened.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
        val parameters = opened.getBundleExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS)!!
        assertEquals("BL-1", parameters.getString("PARAMETR"))
        assertEquals(ObjectType.BLOCKED_TRANSACTION.ordinal, parameters.getInt("ITEM_TYPE"))
    }

    @Test
    fun aRowWithoutTheDetailsOperationOpensNothing() {
        val window = open()

        window.onItemClick(window.listView, null, 1, 1)

        assertNull(nextStarted())
    }
}
