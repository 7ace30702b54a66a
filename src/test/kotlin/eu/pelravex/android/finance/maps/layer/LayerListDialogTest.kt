/*
 * Shows LayerListDialog over a Robolectric activity and checks its list and the event it sends.
 * show builds and resumes a host activity, shows the dialog under tag "layers", commits pending
 * fragment transactions and idles the main looper. Only then does the dialog have a view for
 * list() to search. The host implements DialogEventListener, so whatever the dialog reports ends
 * up in its events list.
 */
package eu.pelravex.android.finance.maps.layer

import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.dialog.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LayerSelectedEvent

@RunWith(RobolectricTestRunner::class)
class LayerListDialogTest {

    /**
     * It must be a FragmentActivity to provide supportFragmentManager, and a DialogEventListener
     * to receive the dialog's event.
     */
    class MapHostActivity : FragmentActivity(), DialogEventListener {
        val events = mutableListOf<DialogEvent>()
        override fun onDialogEvent(event: DialogEvent, dialog: DialogFragment) {
            events.add(event)
        }
    }

    private fun show(selected: Int, layers: List<Int>): Pair<MapHostActivity, LayerListDialog> {
        val activity = Robolectric.buildActivity(MapHostActivity::class.java).setup().get()
        val dialog = LayerListDialog.newInstance(selected, layers)
        dialog.show(activity.supportFragmentManager, "layers")
        // Commits the show right away; without it and the idle below, dialog.view could still be
        // null.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    /**
     * Assumes the ListView is the first child of content_id; any other child makes the cast throw.
     */
    private fun list(dialog: LayerListDialog) = (dialog.view!!.findViewById<android.view.ViewGroup>(eu.pelravex.android.finance.maps.R.id.content_id)).getChildAt(0) as ListView

    @Test
    fun tappedLayerIsReportedAndDialogCloses() {
        val (activity, dialog) = show(2, listOf(1, 2, 4))
        val list = list(dialog)
        assertEquals(3, list.adapter.count)
        // The selected argument is a layer value, not a position: 2 sits at position 1 in [1, 2,
        // 4].
        assertEquals(1, list.checkedItemPosition)

        // Clicking position 2 picks layer value 4. The event carries that value under LAYER_TYPE,
        // not the position.
        list.performItemClick(list, 2, 2)
        shadowOf(Looper.getMainLooper()).idle()

        val event = activity.events.single()
        assertEquals(EventType.CUSTOM, event.type)
        assertEquals(4, event.data.getInt(LayerSelectedEvent.LAYER_TYPE))
        // No fragment is left under the tag, so the click also dismissed the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("layers"))
    }

    @Test
    fun onlyAvailableLayersAreListedAndNoneIsPreselected() {
        // -1 is not among the layers, so no row is checked.
        val (_, dialog) = show(-1, listOf(1, 4))
        val list = list(dialog)
        assertEquals(2, list.adapter.count)
        assertEquals(ListView.INVALID_POSITION, list.checkedItemPosition)
    }
}
