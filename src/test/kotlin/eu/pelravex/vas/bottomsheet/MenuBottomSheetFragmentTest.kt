/*
 * Shows a MenuBottomSheetFragment on a Robolectric host activity that listens for option events,
 * then builds and binds one list row by hand. It taps that row and checks that the host received
 * the option and that the sheet was removed.
 */
package eu.pelravex.vas.bottomsheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.android.resource.WidgetIds
import app.events5.EventListener
import app.events5.Header
import app.events5.Option
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuBottomSheetFragmentTest {

    class Host : FragmentActivity(), EventListener {
        val chosen = mutableListOf<Option>()
        override fun onEvent(selectedOption: Option) { chosen += selectedOption }
    }

    @Test
    fun showsTheHeaderAndHandsTheTappedOptionToTheHostAfterClosing() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The header's subtitle is a single space, and the test expects its view to be hidden.
        val sheet = MenuBottomSheetFragment.newInstance(
            Header("Parking", " "), listOf(Option("1", "Extend"), Option("2", "Stop")))
        sheet.show(host.supportFragmentManager, "menu")
        // show() only commits a transaction; running the main looper's pending work lets the sheet
        // create its view.
        shadowOf(Looper.getMainLooper()).idle()

        val root = sheet.requireView()
        assertEquals("Parking", root.findViewById<TextView>(WidgetIds.menuTitle).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(WidgetIds.menuSubtitle).visibility)
        val list = root.findViewById<RecyclerView>(WidgetIds.menuList)
        // A row of type 0 is created and then bound to position 1, the second option.
        val row = list.adapter!!.createViewHolder(list, 0) as MenuAdapter.MenuAction
        list.adapter!!.bindViewHolder(row, 1)
        assertEquals("Stop", row.menuLabel.text.toString())

        row.itemView.performClick()
        // Idles again so that the pending main-thread work runs before the host and the sheet are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Option("2", "Stop")), host.chosen)
        assertFalse(sheet.isAdded)
    }
}
