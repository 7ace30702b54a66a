/*
 * Shows a PresenterDialog whose SelectableDialogContent lists bundles from its arguments inside a
 * real activity, then checks that a tapped item reaches the host activity as an ItemSelectedEvent
 * and that an empty list still gets a positive button.
 */
package dialogs4

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.android.resource.WidgetIds
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.dialog.ItemSelectedEvent
import eu.pelravex.vas.dialog3.PresenterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Host activity that records every dialog event it receives, so tests can read what the dialog
 * reported.
 */
class DialogHostActivity : FragmentActivity(), DialogEventListener {
    val events = mutableListOf<DialogEvent>()
    override fun onDialogEvent(event: DialogEvent, dialog: DialogFragment) {
        events.add(event)
    }
}

class NamesDialog : PresenterDialog() {
    override fun createPresenter(): SelectableDialogContent<*> = object : SelectableDialogContent<Bundle>() {
        // Lists the bundles stored by createArguments, read back with getArgumentItems.
        override fun createAdapter(context: Context): ListAdapter =
            ArrayAdapter(context, android.R.layout.simple_list_item_1, getArgumentItems<Bundle>())
    }
}

@RunWith(RobolectricTestRunner::class)
class SelectableDialogContentTest {

    private fun show(items: List<Bundle>): Pair<DialogHostActivity, AlertDialog> {
        // setup() drives the activity through create, start and resume, so its fragment manager
        // can show the dialog.
        val activity = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
        val dialog = NamesDialog().apply { arguments = SelectableDialogContent.createArguments(items, "Pick a town") }
        dialog.show(activity.supportFragmentManager, "names")
        // Runs the show transaction now and then drains the main looper, so the AlertDialog exists
        // before it is read below.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog.dialog as AlertDialog
    }

    @Test
    fun pickingAnItemSendsItToTheHost() {
        val town = Bundle().apply { putString("name", "Kraków") }
        val (activity, alert) = show(listOf(town, Bundle().apply { putString("name", "Gdańsk") }))
        val list = alert.findViewById<ListView>(WidgetIds.list)

        assertEquals(2, list.adapter.count)
        // Position 0 selects the first bundle, which the host must receive as the selected item.
        list.performItemClick(null, 0, 0)

        assertEquals("Kraków", ((activity.events.single() as ItemSelectedEvent).selectedItem as Bundle).getString("name"))
    }

    @Test
    fun anEmptyListGetsAPositiveButton() {
        val (_, alert) = show(emptyList())

        // An empty list has no item to pick, yet the dialog still offers a positive button.
        assertNotNull(alert.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(alert.findViewById<ListView>(WidgetIds.list).adapter.isEmpty)
    }
}
